/*
 * Drives the QR scan screen under Robolectric by feeding NV21 preview frames, each with a QR code
 * drawn in, to the shadow camera's preview callback. The tests then check the stored device
 * address, the toast and whether the screen finishes. The camera comes from CaptureBaseActivity's
 * private field by reflection, so the torch test can read its flash mode. scanningImage is checked
 * on PNG files written to a temporary folder.
 */
package com.hf.ble_light.modules.scan.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hf.ble_light.R;
import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.modules.main.activity.MainActivity;
import com.xlink.ext.CaptureBaseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * Holds the PNG files and is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        // Camera permission is granted before any activity is made, so the scan screen can open
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void aSharedCodeBecomesThePhonesAddressAndClosesTheScreen() throws Exception {
        // A known address is set first so that the rejected code can be seen to leave it alone.
        CommonUtil.setDevAddr("ffffffffff");
        SharedPreferencesUtil.keepShared("isAgree", true);
        TestSupport.bleOn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        Camera camera = camera(activity);

        // This code differs from the accepted one only in the digits between $ and #; it changes
        // neither the address nor the screen.
        shadowOf(camera).invokePreviewCallback(frame(camera, "$654321#0A1B2C3D4E"));
        assertEquals("ffffffffff", CommonUtil.getDevAddr());
        assertFalse(activity.isFinishing());

        shadowOf(camera).invokePreviewCallback(frame(camera, "$123456#0A1B2C3D4E"));
        assertEquals("0A1B2C3D4E", CommonUtil.getDevAddr());
        assertEquals("接受分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // "_all_" was stored under the old address; its commands now carry the shared one.
        shadowOf(main).clickMenuItem(R.id.clear_dev_code);
        // The first packet carries the first four bytes of 0A1B2C3D4E at offsets 7 to 10, and the
        // second carries the first two at offsets 3 and 4.
        List<byte[]> packets = TestSupport.advertised();
        assertArrayEquals(new byte[]{0x0a, 0x1b, 0x2c, 0x3d}, Arrays.copyOfRange(packets.get(0), 7, 11));
        assertArrayEquals(new byte[]{0x0a, 0x1b}, Arrays.copyOfRange(packets.get(1), 3, 5));
    }

    @Test
    public void theLightButtonTogglesTheTorch() throws Exception {
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        Camera camera = camera(activity);

        activity.findViewById(R.id.tv_light).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // Runs the work posted by the first tap before the second tap.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_light).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }

    @Test
    public void scanningImageReadsTheCodeInAFile() throws Exception {
        // The activity is only created; scanningImage is called directly on a file path.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).create().get();
        BitMatrix code = new QRCodeWriter().encode("$123456#0A1B2C3D4E", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage withCode = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BufferedImage blank = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Dark modules become black pixels and light modules white.
                withCode.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }

        assertEquals("$123456#0A1B2C3D4E", activity.scanningImage(png(withCode)).getText());
        // A new TYPE_INT_RGB image has all pixels zero, holds no code and yields null.
        assertNull(activity.scanningImage(png(blank)));
    }

    private static Camera camera(CaptureBaseActivity activity) throws Exception {
        // The field is private, so it is read by reflection after setAccessible.
        Field field = CaptureBaseActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(activity);
    }

    /** An NV21 preview frame of the camera's preview size with the QR code of text in its middle. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Half the shorter edge leaves a margin of plain background around the code.
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full Y plane and then interleaved chroma at half resolution on both axes,
        // so 640x480 takes 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Luma 255 makes the background white, and chroma 128 leaves it grey-neutral.
        Arrays.fill(nv21, (byte) 255);
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        // Offsets that centre the code: for a width of 640 and a code 240 wide, left is 200.
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Only the Y plane is written; dark modules get luma 0.
                    nv21[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return nv21;
    }

    private String png(BufferedImage image) throws Exception {
        File file = File.createTempFile("code", ".png", folder.getRoot());
        ImageIO.write(image, "png", file);
        return file.getPath();
    }
}
