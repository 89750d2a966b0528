/*
 * Stand-in for iflytek's speech SDK (com.iflytek.cloud), a cloud speech service that can't be
 * reached from here. It only keeps the parameters; the phrase is typed into ui.RecognizerDialog
 * instead.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** Makes a recognizer and reports success (0) to the listener. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return recognizer;
    }

    /** Sets a parameter; key "params" with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** Lets the recognizer go; this stand-in holds nothing but its parameters. */
    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
