/*
 * Pairs the device-type selection view's setup hook with an empty presenter contract.
 */
package com.hf.ble_light.modules.add.contract;

public interface SelectDevTypeActivityContract {
    interface View {
        void initView();

    }

    interface Presenter {

    }

}
