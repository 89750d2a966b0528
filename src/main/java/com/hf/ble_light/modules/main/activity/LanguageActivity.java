/*
 * Static screen that sets up a toolbar with a black title taken from the voice-about string and a
 * back-arrow icon. It has no presenter and no logic beyond that setup.
 */
package com.hf.ble_light.modules.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.base.presenter.BaseActivityPresenter;

public class LanguageActivity extends AbsBaseActivity {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The toolbar must be installed as the action bar first, because getSupportActionBar below
        // returns the bar set here.
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(getResources().getColor(android.R.color.black));
        tvTitle.setText(getString(R.string.text_voice_about));
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_icon);
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_languaue;
    }


}
