package com.zxing.qrcode.produce;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a QR code bitmap, black modules on white.
 */
public class GenerateQrCodeHelp {

    private static class SimpleFactory {
        private static GenerateQrCodeHelp instance = new GenerateQrCodeHelp();
    }

    public static GenerateQrCodeHelp getInstance() {
        return SimpleFactory.instance;
    }

    private GenerateQrCodeHelp() {
    }

    /**
     * Returns a bitmap of at least width × height pixels (zxing makes it larger only when the code
     * does not fit), or null when the text cannot be encoded.
     */
    public Bitmap generateQRImage(String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
