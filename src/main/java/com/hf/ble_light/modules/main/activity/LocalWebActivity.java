/*
 * Shows a page bundled in the app's assets under a toolbar title. open puts the title and the
 * asset file name into the intent, and onCreate reads them back to set the title and load the
 * page. The screen needs no presenter.
 */
package com.hf.ble_light.modules.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.base.presenter.BaseActivityPresenter;

/**
 * Shows a page from the app's assets under a title (the privacy policy and the user agreement).
 */
public class LocalWebActivity extends AbsBaseActivity {

    /**
     * open writes these keys and onCreate and initView read them, so a key renamed on only one
     * side leaves the title or file name null.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ASSET_FILE = "asset_file";

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Opens the asset page assetFile (a name such as "privacy.html") under the title.
     */
    public static void open(Context context, String title, String assetFile) {
        // open adds no FLAG_ACTIVITY_NEW_TASK, unlike IntentUtil.startActivity, so it expects an
        // activity as context.
        Intent intent = new Intent(context, LocalWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ASSET_FILE, assetFile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are set by super.onCreate.
        super.onCreate(savedInstanceState);
        initView();
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra(EXTRA_ASSET_FILE));
    }

    private void initView() {
        setSupportActionBar(topToolbar);
        // This call must follow setSupportActionBar, which makes the toolbar the action bar that
        // getSupportActionBar returns.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setTextColor(getResources().getColor(android.R.color.black));
        tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_web;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }
}
