/*
 * Presenter for the device-type selection screen. It only hands its view to the base presenter,
 * and adds nothing because its contract declares no operations.
 */
package com.hf.ble_light.modules.add.presenter;

import com.hf.ble_light.base.presenter.BaseActivityPresenter;
import com.hf.ble_light.modules.add.activity.SelectDevTypeActivity;
import com.hf.ble_light.modules.add.contract.SelectDevTypeActivityContract;

public class SelectDevTypeActivityPresenter extends BaseActivityPresenter<SelectDevTypeActivity> implements SelectDevTypeActivityContract.Presenter {

    public SelectDevTypeActivityPresenter(SelectDevTypeActivity view) {
        super(view);
    }

}
