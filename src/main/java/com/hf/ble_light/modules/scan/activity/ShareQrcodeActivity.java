/*
 * Shows a QR code that shares the saved device address. onCreate joins the "$123456#" prefix to
 * the stored dev_addr value and draws it as a 350×350 bitmap. ScanActivity.handleResult accepts
 * exactly this prefix and saves the rest. The layout comes from getLayoutId, and initView depends
 * on the toolbar and title views being ready once super.onCreate returns.
 */
package com.hf.ble_light.modules.scan.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.modules.scan.contract.ShareQrcodeActivityContract;
import com.hf.ble_light.modules.scan.presenter.ShareQrcodeActivityPresenter;
import com.zxing.qrcode.produce.GenerateQrCodeHelp;

public class ShareQrcodeActivity extends AbsBaseActivity<ShareQrcodeActivityPresenter> implements ShareQrcodeActivityContract.View {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.iv_share_qrcode)
    ImageView ivShareQrcode;

    private void initView() {
        // The toolbar must become the action bar first, or getSupportActionBar returns null on the
        // next lines.
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(this.getResources().getColor(R.color.color_ffffff));
        tvTitle.setText(getString(R.string.text_my_qrcode));
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_icon);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The prefix must stay the same as the one ScanActivity checks, or scanned codes will be
        // ignored.
        setQrcodeImageView("$123456#" + SharedPreferencesUtil.queryValue("dev_addr"));
    }

    @Override
    protected ShareQrcodeActivityPresenter createPresenter() {
        return new ShareQrcodeActivityPresenter(this);
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }


    @Override
    public void setQrcodeImageView(String addr) {
        // Renders the text as a 350×350 pixel QR bitmap.
        ivShareQrcode.setImageBitmap(GenerateQrCodeHelp.getInstance().generateQRImage(addr, 350, 350));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_qrcode;
    }
}
