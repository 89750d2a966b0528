/*
 * Stand-in for xlink's QR capture base (com.xlink.ext), which no registry here serves. While
 * resumed with the camera permission it shows the camera on the subclass's SurfaceView and
 * decodes each preview frame with zxing inside the subclass's scan area.
 */
package com.xlink.ext;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

public abstract class CaptureBaseActivity extends Activity implements Camera.PreviewCallback {

    private static final String TAG = "CaptureBaseActivity";

    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    /** Called with 0 and the text of each code read. */
    protected abstract void handleResult(int m, String info);

    protected abstract SurfaceView getSurfaceView();

    /**
     * The scan area and the container that holds the preview, in pixels; the area's point is
     * relative to the container.
     */
    public abstract int getScanAreaWidth();

    public abstract int getScanAreaHeight();

    public abstract int getScanAreaPointX();

    public abstract int getScanAreaPointY();

    public abstract int getContainerWidth();

    public abstract int getContainerHeight();

    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            camera = Camera.open();
            try {
                camera.setPreviewDisplay(getSurfaceView().getHolder());
            } catch (IOException e) {
                Log.e(TAG, "preview display", e);
            }
            camera.setPreviewCallback(this);
            camera.startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Switches the torch on or off; does nothing without an open camera. */
    protected void toggleLight() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        camera.setParameters(parameters);
    }

    /**
     * Decodes an NV21 frame inside the scan area, scaled from the container to the frame (the
     * whole frame while the views have no size).
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int left = 0;
        int top = 0;
        int width = size.width;
        int height = size.height;
        int containerWidth = getContainerWidth();
        int containerHeight = getContainerHeight();
        if (containerWidth > 0 && containerHeight > 0 && getScanAreaWidth() > 0 && getScanAreaHeight() > 0) {
            left = getScanAreaPointX() * size.width / containerWidth;
            top = getScanAreaPointY() * size.height / containerHeight;
            width = getScanAreaWidth() * size.width / containerWidth;
            height = getScanAreaHeight() * size.height / containerHeight;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                left, top, width, height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        }
        handleResult(0, result.getText());
    }
}
