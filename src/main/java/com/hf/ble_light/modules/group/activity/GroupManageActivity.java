/*
 * Lists the groups that GroupManager reports as editable and lets the user rename or delete each
 * one. The adapter's callbacks open a dialog, and the dialog's action writes the change through
 * GroupManager. After each change the activity reloads the whole list from the manager and pushes
 * it back into the adapter. This keeps the screen in step with the stored groups rather than with
 * any local copy.
 */
package com.hf.ble_light.modules.group.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.widgets.AppDialog;
import com.hf.ble_light.modules.group.adapter.GroupManageListAdapter;
import com.hf.ble_light.modules.group.contract.GroupManageActivityContract;
import com.hf.ble_light.modules.group.presenter.GroupManageActivityPresenter;

public class GroupManageActivity extends AbsBaseActivity<GroupManageActivityPresenter> implements GroupManageActivityContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    GroupManageListAdapter groupManageListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected GroupManageActivityPresenter createPresenter() {
        return new GroupManageActivityPresenter(this);
    }

    @Override
    public void initView() {
        setSupportActionBar(topToolbar);
        // setSupportActionBar must run first, so that getSupportActionBar returns the toolbar's
        // bar instead of null.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle.setTextColor(getResources().getColor(android.R.color.black));
        tvTitle.setText(getString(R.string.text_group_man));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the manager's editable list and gets a fresh one only through
        // setData.
        groupManageListAdapter = new GroupManageListAdapter(this, GroupManager.getInstance().getCanEditInfoList());
        recyclerView.setAdapter(groupManageListAdapter);

        // The adapter calls this listener without a null check, so it must be in place before any
        // row's rename or delete control is tapped.
        groupManageListAdapter.setmListener(new GroupManageListAdapter.GroupManageListener() {
            @Override
            public void onDelete(final Group group) {

                final Dialog deleteDialog = AppDialog.deleteDialog(GroupManageActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion happens only when the dialog's confirm view is clicked. Opening
                        // the dialog alone changes nothing.
                        GroupManager.getInstance().deleteInfo(group);
                        // Re-fetches the list after deleting, so the removed group disappears from
                        // the screen.
                        groupManageListAdapter.setData(GroupManager.getInstance().getCanEditInfoList());
                    }
                });
                deleteDialog.show();
            }

            @Override
            public void onEditName(final Group group) {
                final Dialog dialog = AppDialog.addNewRoomDialog(GroupManageActivity.this, getString(R.string.text_change_group_name), getString(R.string.text_group_name), group.getName(), new AppDialog.NewRoomListener() {
                    @Override
                    public void addNewRoom(String newGroupName) {

                        // Whitespace-only input such as "   " is rejected with a toast and nothing
                        // is saved. A name like " Den " passes the check and is stored untrimmed.
                        if (TextUtils.isEmpty(newGroupName.trim())) {
                            showToast(getString(R.string.please_input_group_name));
                            return;
                        }
                        // The Group object shown in the row is renamed in place before being
                        // saved, then the list is reloaded so the row shows the new name.
                        group.setName(newGroupName);
                        GroupManager.getInstance().saveInfo(group);
                        groupManageListAdapter.setData(GroupManager.getInstance().getCanEditInfoList());
                    }
                });
                dialog.show();

            }
        });
    }
}
