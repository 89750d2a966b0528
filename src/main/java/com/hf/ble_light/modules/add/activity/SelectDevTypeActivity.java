/*
 * Lets the user choose one of three light types (flood, fan or RGB) and passes that choice on to
 * the device-search screen. The chosen type lives in selectIndex as 0, 1 or 2. Each card click
 * rewrites all three cards so that exactly one looks selected, and initView applies the same look
 * as choosing flood. Pressing the "ensure" menu item starts SearchDevActivity with selectIndex as
 * the "type" extra and closes this screen. Drawables come from SkinCompatResources, so icons
 * follow the active skin.
 */
package com.hf.ble_light.modules.add.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.modules.add.contract.SelectDevTypeActivityContract;
import com.hf.ble_light.modules.add.presenter.SelectDevTypeActivityPresenter;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatTextView;

public class SelectDevTypeActivity extends AbsBaseActivity<SelectDevTypeActivityPresenter> implements SelectDevTypeActivityContract.View {

    /**
     * 0 is flood, 1 is fan, 2 is RGB. SearchDevActivity reads it back as "type", and any value
     * other than 0 or 1 becomes RGB there.
     */
    private int selectIndex = 0;

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;

    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.rl_flood_light)
    View viewFloodLight;

    @BindView(R.id.rl_fan_light)
    View viewFanLight;

    @BindView(R.id.rl_rgb_light)
    View viewRgbLight;

    @BindView(R.id.iv_flood_light)
    View ivFloodLight;

    @BindView(R.id.iv_fan_light)
    View ivFanLight;

    @BindView(R.id.iv_rgb_light)
    View ivRgbLight;

    @BindView(R.id.tv_flood_light)
    SkinCompatTextView tvFloodLight;

    @BindView(R.id.tv_fan_light)
    SkinCompatTextView tvFanLight;

    @BindView(R.id.tv_rgb_light)
    SkinCompatTextView tvRgbLight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Every case paints its own card as selected (pink background, check view shown, white text,
     * "select" icon). It then resets the other two cards (grid background, check view gone, black
     * text, plain icon). Adding a fourth type means updating every case, plus initView.
     */
    @OnClick({R.id.rl_flood_light,R.id.rl_fan_light,R.id.rl_rgb_light})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_flood_light:
                selectIndex = 0;

                viewFloodLight.setBackgroundResource(R.drawable.rect_corner_pink);
                ivFloodLight.setVisibility(View.VISIBLE);
                tvFloodLight.setTextColor(getColor(R.color.colorWhite));
                // Going through SkinCompatResources, rather than getDrawable directly, lets the
                // icon come from the active skin.
                Drawable drawable = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.tab_light_select);
                tvFloodLight.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

                viewFanLight.setBackgroundResource(R.drawable.rect_corner_grid);
                ivFanLight.setVisibility(View.GONE);
                tvFanLight.setTextColor(getColor(android.R.color.black));
                Drawable drawable1 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.fan_light_icon);
                tvFanLight.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);

                viewRgbLight.setBackgroundResource(R.drawable.rect_corner_grid);
                ivRgbLight.setVisibility(View.GONE);
                tvRgbLight.setTextColor(getColor(android.R.color.black));
                Drawable drawable2 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.rgb_light_icon);
                tvRgbLight.setCompoundDrawablesWithIntrinsicBounds(drawable2,null,null,null);
                break;
            case R.id.rl_fan_light:
                selectIndex = 1;

                viewFanLight.setBackgroundResource(R.drawable.rect_corner_pink);
                ivFanLight.setVisibility(View.VISIBLE);
                tvFanLight.setTextColor(getColor(R.color.colorWhite));
                Drawable drawable4 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.fan_light_select);
                tvFanLight.setCompoundDrawablesWithIntrinsicBounds(drawable4,null,null,null);

                viewFloodLight.setBackgroundResource(R.drawable.rect_corner_grid);
                ivFloodLight.setVisibility(View.GONE);
                tvFloodLight.setTextColor(getColor(android.R.color.black));
                // Unselected flood uses tab_light_unselect here, but initView and case 0 never
                // show that icon, since there flood is always selected.
                Drawable drawable5 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.tab_light_unselect);
                tvFloodLight.setCompoundDrawablesWithIntrinsicBounds(drawable5,null,null,null);

                viewRgbLight.setBackgroundResource(R.drawable.rect_corner_grid);
                ivRgbLight.setVisibility(View.GONE);
                tvRgbLight.setTextColor(getColor(android.R.color.black));
                Drawable drawable6 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.rgb_light_icon);
                tvRgbLight.setCompoundDrawablesWithIntrinsicBounds(drawable6,null,null,null);
                break;
            case R.id.rl_rgb_light:
                selectIndex = 2;

                viewRgbLight.setBackgroundResource(R.drawable.rect_corner_pink);
                ivRgbLight.setVisibility(View.VISIBLE);
                tvRgbLight.setTextColor(getColor(R.color.colorWhite));
                Drawable drawable8 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.rgb_light_sel_icon);
                tvRgbLight.setCompoundDrawablesWithIntrinsicBounds(drawable8,null,null,null);

                viewFanLight.setBackgroundResource(R.drawable.rect_corner_grid);
                ivFanLight.setVisibility(View.GONE);
                tvFanLight.setTextColor(getColor(android.R.color.black));
                Drawable drawable9 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.fan_light_icon);
                tvFanLight.setCompoundDrawablesWithIntrinsicBounds(drawable9,null,null,null);

                viewFloodLight.setBackgroundResource(R.drawable.rect_corner_grid);
                ivFloodLight.setVisibility(View.GONE);
                tvFloodLight.setTextColor(getColor(android.R.color.black));
                Drawable drawable10 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.tab_light_unselect);
                tvFloodLight.setCompoundDrawablesWithIntrinsicBounds(drawable10,null,null,null);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the "ensure" confirm button to the toolbar; the choice is acted on only when it is
        // pressed.
        getMenuInflater().inflate(R.menu.ensure,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish() after startActivity takes this screen off the back stack, so pressing Back on
        // the search screen skips it.
        if (item.getItemId() == R.id.ensure) {
            Intent it = new Intent(this, SearchDevActivity.class);
            it.putExtra("type",selectIndex);
            startActivity(it);
            finish();
        }
        // Called for every item, including the home arrow, so any item handling done by the
        // superclass still runs.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected SelectDevTypeActivityPresenter createPresenter() {
        return new SelectDevTypeActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sel_dev_type;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    public void initView() {

        setSupportActionBar(topToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setTextColor(getResources().getColor(android.R.color.black));
        tvTitle.setText(getString(R.string.text_add_dev));


        // Starts on flood and mirrors onClick's flood case, so that the index and the highlighted
        // card agree before any click. Keep the two in sync.
        selectIndex = 0;

        viewFloodLight.setBackgroundResource(R.drawable.rect_corner_pink);
        ivFloodLight.setVisibility(View.VISIBLE);
        tvFloodLight.setTextColor(getColor(R.color.colorWhite));
        Drawable drawable = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.tab_light_select);
        tvFloodLight.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

        viewFanLight.setBackgroundResource(R.drawable.rect_corner_grid);
        ivFanLight.setVisibility(View.GONE);
        tvFanLight.setTextColor(getColor(android.R.color.black));
        Drawable drawable1 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.fan_light_icon);
        tvFanLight.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);

        viewRgbLight.setBackgroundResource(R.drawable.rect_corner_grid);
        ivRgbLight.setVisibility(View.GONE);
        tvRgbLight.setTextColor(getColor(android.R.color.black));
        Drawable drawable2 = SkinCompatResources.getInstance().getDrawable(this,R.mipmap.rgb_light_icon);
        tvRgbLight.setCompoundDrawablesWithIntrinsicBounds(drawable2,null,null,null);
    }
}
