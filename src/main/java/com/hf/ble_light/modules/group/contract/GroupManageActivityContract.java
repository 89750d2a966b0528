/*
 * Declares the group-management screen's contract: the view must provide initView, and the
 * presenter side declares no methods.
 */
package com.hf.ble_light.modules.group.contract;

public interface GroupManageActivityContract {

    interface View {

        void initView();

    }

    interface Presenter {

    }
}
