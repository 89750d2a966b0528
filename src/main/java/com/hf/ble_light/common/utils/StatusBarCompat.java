package com.hf.ble_light.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar colour and icon tint. The content stays below the status bar; nothing is laid
 * under it.
 */
public class StatusBarCompat {

    /**
     * transparent: a transparent bar, else a white one; dark: dark icons, else light ones.
     */
    public static void appOverlayStatusBar(Activity activity, boolean transparent, boolean dark) {
        Window window = activity.getWindow();
        window.setStatusBarColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
