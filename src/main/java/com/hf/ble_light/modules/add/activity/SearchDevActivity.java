/*
 * Runs the device-search screen: it reserves a group id, scans with the presenter, and on the
 * user's confirmation saves a new group of the chosen light type. onCreate sets up the toolbar and
 * the spreading animation first, then gets the id from GroupManager, then starts the scan with
 * that id. showTipsDialog, which the contract exposes to the presenter, offers three outcomes:
 * scan again, leave, or save. The id in newId is shared by the first scan, any rescan and the
 * saved group. onDestroy stops the animation and the scan together.
 */
package com.hf.ble_light.modules.add.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.common.widgets.AppDialog;
import com.hf.ble_light.common.widgets.DiffuseView;
import com.hf.ble_light.modules.add.contract.SearchDevActivityContract;
import com.hf.ble_light.modules.add.presenter.SearchDevActivityPresenter;

public class SearchDevActivity extends AbsBaseActivity<SearchDevActivityPresenter> implements SearchDevActivityContract.View {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;

    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.diffuse_view)
    DiffuseView diffuseView;

    /**
     * Set once in onCreate and reused for every rescan and for the saved group, so retrying never
     * reserves a second id.
     */
    int newId = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The id has to be known before startScan, because the scan is given it as an argument.
        newId = GroupManager.getInstance().getCanUseID();
        presenter.startScan(newId,5000L);
    }


    @Override
    protected SearchDevActivityPresenter createPresenter() {
        return new SearchDevActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_dev;
    }

    @Override
    public void initView() {
        setSupportActionBar(topToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setTextColor(getResources().getColor(android.R.color.black));
        tvTitle.setText(getString(R.string.text_add_dev));

        diffuseView.start();
    }


    @Override
    public void showTipsDialog() {

        // onScan repeats the scan with the same id and 5000L, onCancel closes the screen, and
        // onSure stores the group and closes.
        AppDialog.devAddDialog(this, new AppDialog.AddDevListener() {
            @Override
            public void onScan() {
                presenter.startScan(newId,5000L);
            }

            @Override
            public void onCancel() {
                SearchDevActivity.this.finish();
            }

            @Override
            public void onSure() {
                // The "type" extra comes from SelectDevTypeActivity: 0 gives floodlight, 1 gives
                // fanlight, and any other value gives RGB. A missing extra defaults to 0, which
                // gives floodlight; for example, type 2 gives the RGB name and TYPE.RGBLIGHT.
                int type = getIntent().getIntExtra("type",0);
                Group group = new Group();
                group.setId(newId);
                if (type == 0) {
                    group.setName(getString(R.string.text_tab_floodlight));
                } else if (type == 1) {
                    group.setName(getString(R.string.text_tab_fanlight));
                } else {
                    group.setName(getString(R.string.text_tab_rgblight));
                }
                group.setCanEdit(true);
                if (type == 0) {
                    group.setType(Group.TYPE.FLOODLIGHT);
                } else if (type == 1) {
                    group.setType(Group.TYPE.FANLIGHT);
                } else {
                    group.setType(Group.TYPE.RGBLIGHT);
                }
                // The group is saved before finish(), so it is stored even though the screen
                // closes right after.
                group.setAddr(CommonUtil.getDevAddr());
                GroupManager.getInstance().saveInfo(group);
                finish();
            }
        }).show();
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the animation and the scan are stopped here, so neither keeps running once the
        // screen is gone.
        diffuseView.stop();
        presenter.stopScan();
    }
}
