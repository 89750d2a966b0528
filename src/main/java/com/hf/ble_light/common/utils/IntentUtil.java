package com.hf.ble_light.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    /**
     * Opens the screen cls; from a context that is not an activity it starts in a new task, as
     * Android requires.
     */
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
