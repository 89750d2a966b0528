/*
 * Lets the user pick a room (group) name for a new light, either from seven preset tiles or from a
 * custom tile, and returns it to the caller as the "groupName" extra of a RESULT_OK intent.
 * Tapping a tile goes through onClick, which records selectIndex and groupName. It then calls
 * resetAllTv to paint every tile unselected and repaints only the tapped tile pink with white
 * text. The custom tile opens a naming dialog, and only that dialog's listener sets the typed name
 * and index 7. The ensure menu item reads the shared selectIndex and groupName: with nothing
 * chosen it shows a toast, otherwise it sets the result and finishes.
 */
package com.hf.ble_light.modules.add.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.common.widgets.AppDialog;
import com.hf.ble_light.modules.add.contract.SelectGroupActivityContract;
import com.hf.ble_light.modules.add.presenter.SelectGroupActivityPresenter;

public class SelectGroupActivity extends AbsBaseActivity<SelectGroupActivityPresenter> implements SelectGroupActivityContract.View {
    @BindView(R.id.top_title)
    TextView tvTitle;

    /**
     * These are the eight tile containers; the last one (id ll_add_group_light8) is the custom
     * tile. SelectGroupActivity_ViewBinding assigns them and routes their clicks to onClick.
     */
    @BindView(R.id.ll_add_group_light1)
    View llAddGroupLight1;
    @BindView(R.id.ll_add_group_light2)
    View llAddGroupLight2;
    @BindView(R.id.ll_add_group_light3)
    View llAddGroupLight3;
    @BindView(R.id.ll_add_group_light4)
    View llAddGroupLight4;
    @BindView(R.id.ll_add_group_light5)
    View llAddGroupLight5;
    @BindView(R.id.ll_add_group_light6)
    View llAddGroupLight6;
    @BindView(R.id.ll_add_group_light7)
    View llAddGroupLight7;
    @BindView(R.id.ll_add_group_light8)
    View llAddGroupLightCustom;

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;

    /**
     * These labels sit inside the tiles; resetAllTv and onClick change their text colour and top
     * compound drawable to mark which tile is selected.
     */
    @BindView(R.id.tv_add_group_light1)
    TextView tvAddGroupLight1;
    @BindView(R.id.tv_add_group_light2)
    TextView tvAddGroupLight2;
    @BindView(R.id.tv_add_group_light3)
    TextView tvAddGroupLight3;
    @BindView(R.id.tv_add_group_light4)
    TextView tvAddGroupLight4;
    @BindView(R.id.tv_add_group_light5)
    TextView tvAddGroupLight5;
    @BindView(R.id.tv_add_group_light6)
    TextView tvAddGroupLight6;
    @BindView(R.id.tv_add_group_light7)
    TextView tvAddGroupLight7;
    @BindView(R.id.tv_add_group_light_custom)
    TextView tvAddGroupLightCustom;

    /**
     * Holds -1 until a preset tile is tapped, then 0 to 6 in tile order, or 7 once the custom tile
     * has taken a name.
     */
    private int selectIndex = -1;
    /**
     * This is the name returned to the caller, taken from a string resource for a preset tile or
     * from typed text for the custom tile. Every path that sets it also sets selectIndex, and it
     * is read only once selectIndex is no longer -1.
     */
    private String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because initView and resetAllTv dereference the bound view
        // fields, which must already be assigned.
        super.onCreate(savedInstanceState);
        initView();
        // Paints every tile unselected, so the screen opens with no highlight to match selectIndex
        // -1.
        resetAllTv();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the ensure item that onOptionsItemSelected checks for.
        getMenuInflater().inflate(R.menu.ensure,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.ensure){
            // -1 means no room was chosen, so a toast is shown and the screen stays open.
            if(selectIndex==-1){
                showToast(getString(R.string.text_sel_group));
                return super.onOptionsItemSelected(item);
            }else{
                // Example: after tapping the third preset tile, selectIndex is 2 and groupName is
                // the text_room3 string, which the caller reads from the "groupName" extra.
                setResult(RESULT_OK, new Intent().putExtra("groupName", groupName));
                finish();
            }
        }
        // Items other than ensure, and the ensure case after finish, fall through to the
        // superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected SelectGroupActivityPresenter createPresenter() {
        return new SelectGroupActivityPresenter(this);
    }

    @Override
    public void initView() {
        setSupportActionBar(topToolbar);
        // Replaces the default up arrow with the app's left icon; this depends on the toolbar
        // having been made the action bar on the line above.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setTextColor(getResources().getColor(android.R.color.black));
        tvTitle.setText(getString(R.string.text_add_dev));
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sel_group;
    }

    @Override
    public void resetAllTv() {
        llAddGroupLight1.setBackgroundResource(R.drawable.rect_corner_white);
        llAddGroupLight2.setBackgroundResource(R.drawable.rect_corner_white);
        llAddGroupLight3.setBackgroundResource(R.drawable.rect_corner_white);
        llAddGroupLight4.setBackgroundResource(R.drawable.rect_corner_white);
        llAddGroupLight5.setBackgroundResource(R.drawable.rect_corner_white);
        llAddGroupLight6.setBackgroundResource(R.drawable.rect_corner_white);
        llAddGroupLight7.setBackgroundResource(R.drawable.rect_corner_white);
        llAddGroupLightCustom.setBackgroundResource(R.drawable.rect_corner_white);
        tvAddGroupLight1.setTextColor(getColor(android.R.color.black));
        tvAddGroupLight2.setTextColor(getColor(android.R.color.black));
        tvAddGroupLight3.setTextColor(getColor(android.R.color.black));
        tvAddGroupLight4.setTextColor(getColor(android.R.color.black));
        tvAddGroupLight5.setTextColor(getColor(android.R.color.black));
        tvAddGroupLight6.setTextColor(getColor(android.R.color.black));
        tvAddGroupLight7.setTextColor(getColor(android.R.color.black));
        tvAddGroupLightCustom.setTextColor(getColor(android.R.color.black));

        // One Drawable instance is shared by all seven preset labels. setCompoundDrawables draws
        // with the drawable's own bounds, so the bounds are set to its minimum size first;
        // otherwise they stay empty and no icon shows.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.add_group_light_black);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvAddGroupLight1.setCompoundDrawables(null, drawable1, null, null);
        tvAddGroupLight2.setCompoundDrawables(null, drawable1, null, null);
        tvAddGroupLight3.setCompoundDrawables(null, drawable1, null, null);
        tvAddGroupLight4.setCompoundDrawables(null, drawable1, null, null);
        tvAddGroupLight5.setCompoundDrawables(null, drawable1, null, null);
        tvAddGroupLight6.setCompoundDrawables(null, drawable1, null, null);
        tvAddGroupLight7.setCompoundDrawables(null, drawable1, null, null);

        // The custom tile shows the same icon in both states; only its background and text colour
        // change on selection.
        Drawable drawable = getResources().getDrawable(R.mipmap.add_group_light_other);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAddGroupLightCustom.setCompoundDrawables(null, drawable, null, null);
    }

    @OnClick({R.id.ll_add_group_light1, R.id.ll_add_group_light2, R.id.ll_add_group_light3, R.id.ll_add_group_light4, R.id.ll_add_group_light5, R.id.ll_add_group_light6, R.id.ll_add_group_light7, R.id.ll_add_group_light8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_group_light1:
                selectIndex = 0;
                groupName = getString(R.string.text_room1);
                // The reset must come before the highlight; in the reverse order the tapped tile
                // would be painted white again at once.
                resetAllTv();
                llAddGroupLight1.setBackgroundResource(R.drawable.rect_corner_pink);
                tvAddGroupLight1.setTextColor(getColor(android.R.color.white));
                // The white icon is a separate resource from the black one set in resetAllTv, and
                // its bounds are set for the same reason as there.
                Drawable drawable1 = getResources().getDrawable(R.mipmap.add_group_light_white);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvAddGroupLight1.setCompoundDrawables(null, drawable1, null, null);
                break;
            case R.id.ll_add_group_light2:
                selectIndex = 1;
                groupName = getString(R.string.text_room2);
                resetAllTv();
                llAddGroupLight2.setBackgroundResource(R.drawable.rect_corner_pink);
                tvAddGroupLight2.setTextColor(getColor(android.R.color.white));
                Drawable drawable2 = getResources().getDrawable(R.mipmap.add_group_light_white);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvAddGroupLight2.setCompoundDrawables(null, drawable2, null, null);
                break;
            case R.id.ll_add_group_light3:
                selectIndex = 2;
                groupName = getString(R.string.text_room3);
                resetAllTv();
                llAddGroupLight3.setBackgroundResource(R.drawable.rect_corner_pink);
                tvAddGroupLight3.setTextColor(getColor(android.R.color.white));
                Drawable drawable3 = getResources().getDrawable(R.mipmap.add_group_light_white);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                tvAddGroupLight3.setCompoundDrawables(null, drawable3, null, null);
                break;
            case R.id.ll_add_group_light4:
                selectIndex = 3;
                groupName = getString(R.string.text_room4);
                resetAllTv();
                llAddGroupLight4.setBackgroundResource(R.drawable.rect_corner_pink);
                tvAddGroupLight4.setTextColor(getColor(android.R.color.white));
                Drawable drawable4 = getResources().getDrawable(R.mipmap.add_group_light_white);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                tvAddGroupLight4.setCompoundDrawables(null, drawable4, null, null);
                break;
            case R.id.ll_add_group_light5:
                selectIndex = 4;
                groupName = getString(R.string.text_room5);
                resetAllTv();
                llAddGroupLight5.setBackgroundResource(R.drawable.rect_corner_pink);
                tvAddGroupLight5.setTextColor(getColor(android.R.color.white));
                Drawable drawable5 = getResources().getDrawable(R.mipmap.add_group_light_white);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                tvAddGroupLight5.setCompoundDrawables(null, drawable5, null, null);
                break;
            case R.id.ll_add_group_light6:
                selectIndex = 5;
                groupName = getString(R.string.text_room6);
                resetAllTv();
                llAddGroupLight6.setBackgroundResource(R.drawable.rect_corner_pink);
                tvAddGroupLight6.setTextColor(getColor(android.R.color.white));
                Drawable drawable6 = getResources().getDrawable(R.mipmap.add_group_light_white);
                drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                tvAddGroupLight6.setCompoundDrawables(null, drawable6, null, null);
                break;
            case R.id.ll_add_group_light7:
                selectIndex = 6;
                groupName = getString(R.string.text_room7);
                resetAllTv();
                llAddGroupLight7.setBackgroundResource(R.drawable.rect_corner_pink);
                tvAddGroupLight7.setTextColor(getColor(android.R.color.white));
                Drawable drawable7 = getResources().getDrawable(R.mipmap.add_group_light_white);
                drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
                tvAddGroupLight7.setCompoundDrawables(null, drawable7, null, null);
                break;
            case R.id.ll_add_group_light8:
                // Unlike the preset cases, this branch only repaints the tile. selectIndex and
                // groupName keep their earlier values until the dialog listener receives a
                // non-empty name. If it never does, ensure still returns the earlier preset
                // choice, or shows the toast if there was none.
                resetAllTv();
                llAddGroupLightCustom.setBackgroundResource(R.drawable.rect_corner_pink);
                tvAddGroupLightCustom.setTextColor(getColor(android.R.color.white));
                Drawable drawableOther = getResources().getDrawable(R.mipmap.add_group_light_other);
                drawableOther.setBounds(0, 0, drawableOther.getMinimumWidth(), drawableOther.getMinimumHeight());
                tvAddGroupLightCustom.setCompoundDrawables(null, drawableOther, null, null);

                //弹出自定义命名对话框
                AppDialog.addNewRoomDialog(this, getString(R.string.text_group_name), getString(R.string.text_group_name), "", new AppDialog.NewRoomListener() {
                    @Override
                    public void addNewRoom(String name) {
                        // TextUtils.isEmpty treats both null and "" as empty; either shows a toast
                        // and returns without touching the selection state.
                        if (TextUtils.isEmpty(name)) {
                            showToast(getString(R.string.please_input_group_name));
                            return;
                        }
                        groupName = name;
                        // 7 marks the custom tile, and any value other than -1 lets the ensure
                        // item pass its check.
                        selectIndex = 7;
                    }
                }).show();
                break;
        }
    }
}
