/*
 * Declares the search screen's view callbacks and the presenter's scan start and stop operations.
 */
package com.hf.ble_light.modules.add.contract;

public interface SearchDevActivityContract {
    interface View {

        void initView();

        void showTipsDialog();

    }

    interface Presenter {
        void startScan(int addressCode, long timeout);

        void stopScan();
    }

}
