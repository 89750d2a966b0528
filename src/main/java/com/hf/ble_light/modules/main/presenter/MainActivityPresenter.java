/*
 * Sets up MainActivity's group list and handles app-wide actions. initGroupData saves a default
 * group when GroupManager's list is empty, then gives the list to the view. exitApp ends the
 * activity and the process. clearDevCode sends one CLEAR_DEV_CODE message through MsgGenerator and
 * AdvertiseManager.
 */
package com.hf.ble_light.modules.main.presenter;

import android.app.ActivityManager;
import android.content.Context;

import com.hf.ble_light.base.presenter.BaseActivityPresenter;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.AdvertiseManager;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.modules.main.activity.MainActivity;
import com.hf.ble_light.modules.main.contract.MainActivityContract;

public class MainActivityPresenter extends BaseActivityPresenter<MainActivity>
        implements MainActivityContract.Presenter {


    public MainActivityPresenter(MainActivity view) {
        super(view);
    }

    @Override
    public void initGroupData() {
        // Seeds the list only when it is empty, so the default group is added on the first launch
        // and the list is never passed to the view empty.
        if (GroupManager.getInstance().getInfoList().size() == 0) {
            initFirstGroupData();
        }
        getView().setGroupListView(GroupManager.getInstance().getInfoList());
    }

    @Override
    public void initFirstGroupData() {
        // The default group has id 0, the name "_all_", cannot be edited, takes its address from
        // CommonUtil.getDevAddr and has the FANLIGHT type. This method does not check for an
        // existing group, so every call saves another one.
        Group group = new Group();
        group.setId(0);
        group.setName("_all_");
        group.setCanEdit(false);
        group.setAddr(CommonUtil.getDevAddr());
        group.setType(Group.TYPE.FANLIGHT);
        GroupManager.getInstance().saveInfo(group);
    }

    @Override
    public void exitApp() {
        // The activity is finished first, then the process is ended.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        ActivityManager am = (ActivityManager) getView().getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(getView().getPackageName());
        System.exit(0);
    }

    @Override
    public void clearDevCode() {
        // Sent with 0x01 as the second byte and three zero bytes as the payload, like the other
        // single-action commands.
        AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance()
                .msgPacker(KeyCode.CLEAR_DEV_CODE,(byte)0x01,new byte[3]));
    }
}
