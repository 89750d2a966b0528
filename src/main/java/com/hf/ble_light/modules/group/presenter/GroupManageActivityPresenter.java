/*
 * Presenter for the group-management activity. It only hands that activity to
 * BaseActivityPresenter and adds no behaviour of its own, since its contract declares no methods.
 */
package com.hf.ble_light.modules.group.presenter;

import com.hf.ble_light.base.presenter.BaseActivityPresenter;
import com.hf.ble_light.modules.group.activity.GroupManageActivity;
import com.hf.ble_light.modules.group.contract.GroupManageActivityContract;

public class GroupManageActivityPresenter extends BaseActivityPresenter<GroupManageActivity> implements GroupManageActivityContract.Presenter {

    public GroupManageActivityPresenter(GroupManageActivity view) {
        super(view);
    }

}
