/*
 * Camera QR-scanning screen built on CaptureBaseActivity. It binds its views, runs an endless
 * scan-line animation, asks for the camera permission, and reports the crop area and the container
 * bounds to the base class through the getter overrides. Decoded text reaches handleResult, which
 * accepts only codes that start with the share prefix and stores the rest as the device address.
 * scanningImage decodes a QR code from an image file instead, and the tv_light button toggles the
 * light through the base class.
 */
package com.hf.ble_light.modules.scan.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hf.ble_light.R;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.common.utils.IntentUtil;
import com.hf.ble_light.common.utils.LogUtil;
import com.hf.ble_light.common.utils.StatusBarCompat;
import com.hf.ble_light.common.utils.ToastUtil;
import com.hf.ble_light.common.widgets.BlackStyleBackTitleBar;
import com.xlink.ext.CaptureBaseActivity;

import java.util.Hashtable;

public class ScanActivity extends CaptureBaseActivity {
    /**
     * Request code for the gallery pick started after permission request 1 is granted.
     */
    private final int REQUEST_CODE_SCAN_GALLERY = 0;
    private final static String TAG = "ScanActivity";
    @BindView(R.id.capture_preview)
    SurfaceView mSurfaceview;
    @BindView(R.id.capture_scan_line)
    ImageView mCaptureScanLine;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout mCaptureCropLayout;
    @BindView(R.id.capture_containter)
    RelativeLayout mCaptureContainter;
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.tv_light)
    TextView tvLight;
    private TranslateAnimation mAnimation;

    /**
     * Static launcher, so callers need only a Context.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, ScanActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set before the content view, and setContentView must come before
        // ButterKnife.bind, because binding looks the views up in that layout; initView in turn
        // needs the bound fields.
        StatusBarCompat.appOverlayStatusBar(this, true, false);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        top_toolbar.setTitle(getString(R.string.text_scan));
        top_toolbar.setOnBackTitleListener(new BlackStyleBackTitleBar.OnBackTitleListener() {
            @Override
            public void onBack(BlackStyleBackTitleBar rvTitleBar, ImageView imageView) {
                super.onBack(rvTitleBar, imageView);
                finish();
            }

            @Override
            public void onClickActionText(BlackStyleBackTitleBar rvTitleBar, TextView textView) {
                super.onClickActionText(rvTitleBar, textView);
            }
        });

        // The scan line slides from the top of its parent to 90% of the parent's height. Each pass
        // takes 1.5 s, and it reverses and repeats without end.
        mAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE
                , 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f
                , TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(1500);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
        mCaptureScanLine.setAnimation(mAnimation);
        // Runtime permission checks apply only from Android 6.0 (API 23); below that the
        // permission is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!isGranted) {
                // The camera request is sent with request code 2.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled: a grant opens the system image picker, and any other
        // code is ignored.
        switch (requestCode) {
            case 1:
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(innerIntent, REQUEST_CODE_SCAN_GALLERY);
                } else {
                    ToastUtil.getInstance().shortToast(getString(R.string.text_denied_permission));
                }
                break;
        }
    }

    @Override
    protected void handleResult(int m, String info) {
        LogUtil.d(info);
        if (info.startsWith("$123456#")) {
            CommonUtil.setDevAddr(info.substring(8, info.length()));
            LogUtil.d("accept->" + info.substring(8, info.length()));
            ToastUtil.getInstance().shortToast("接受分享成功");
            finish();
        }
    }

    @Override
    protected SurfaceView getSurfaceView() {
        return mSurfaceview;
    }

    /**
     * These getters read laid-out view bounds, so each returns 0 if called before layout has run.
     */
    @Override
    public int getScanAreaWidth() {
        return mCaptureCropLayout.getWidth();
    }

    @Override
    public int getScanAreaHeight() {
        return mCaptureCropLayout.getHeight();
    }

    @Override
    public int getScanAreaPointX() {
        return mCaptureCropLayout.getLeft();
    }

    @Override
    public int getScanAreaPointY() {
        return mCaptureCropLayout.getTop();
    }

    @Override
    public int getContainerWidth() {
        return mCaptureContainter.getWidth();
    }

    @Override
    public int getContainerHeight() {
        return mCaptureContainter.getHeight();
    }

    /**
     * Overwritten by every scanningImage call, and it holds the last decoded bitmap.
     */
    Bitmap scanBitmap;
    String photo_path;

    /**
     * Returns null for an empty path or when no QR code can be decoded.
     */
    protected Result scanningImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hts = new Hashtable<DecodeHintType, String>();
        hts.put(DecodeHintType.CHARACTER_SET, "UTF-8");


        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // loads no pixels.
        options.inJustDecodeBounds = true; // 获取新的大小
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Picks a downsampling factor that aims at a height of about 200 px: a 1000 px tall image
        // gives 5, while one under 200 px gives 0, which is raised to 1.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);

        // Copies the ARGB pixels row by row, with stride equal to the width, into the array
        // RGBLuminanceSource expects.
        int[] pixels = new int[scanBitmap.getWidth() * scanBitmap.getHeight()];
        scanBitmap.getPixels(pixels, 0, scanBitmap.getWidth(), 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap.getWidth(), scanBitmap.getHeight(), pixels);

        // HybridBinarizer turns the luminance into black and white, and QRCodeReader looks only
        // for QR codes, using UTF-8 for the text.
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        // The three checked decode failures are only logged, and result stays null.
        try {
            result = reader.decode(bitmap1, hts);
        } catch (NotFoundException e) {
            Log.e("hxy", "NotFoundException");
        } catch (ChecksumException e) {
            Log.e("hxy", "ChecksumException");
        } catch (FormatException e) {
            Log.e("hxy", "FormatException");
        }
        return result;
    }


    /**
     * tv_light is the only id bound here, so every click goes to toggleLight.
     */
    @OnClick({R.id.tv_light})
    public void clickTab(View view) {
        switch (view.getId()) {
            case R.id.tv_light:
                toggleLight();
                break;

        }
    }
}
