/*
 * Presenter for the group selection screen. It only passes its view to the base presenter, since
 * its contract declares no operations to implement.
 */
package com.hf.ble_light.modules.add.presenter;

import com.hf.ble_light.base.presenter.BaseActivityPresenter;
import com.hf.ble_light.modules.add.activity.SelectGroupActivity;
import com.hf.ble_light.modules.add.contract.SelectGroupActivityContract;

public class SelectGroupActivityPresenter extends BaseActivityPresenter<SelectGroupActivity> implements SelectGroupActivityContract.Presenter {

    public SelectGroupActivityPresenter(SelectGroupActivity view) {
        super(view);
    }

}
