/*
 * Pairs the group selection view's setup and resetAllTv hooks with an empty presenter contract.
 */
package com.hf.ble_light.modules.add.contract;

public interface SelectGroupActivityContract {
    interface View {
        void initView();

        void resetAllTv();
    }

    interface Presenter {

    }

}
