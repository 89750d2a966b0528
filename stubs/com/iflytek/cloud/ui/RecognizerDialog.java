/*
 * Stand-in for iflytek's speech SDK (com.iflytek.cloud), a cloud speech service that can't be
 * reached from here. Instead of listening, this dialog takes the phrase typed into a field: OK
 * hands the listener the phrase as the service's final JSON result, cancel just closes it.
 */
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog {

    private final Context context;
    private RecognizerDialogListener listener;
    private AlertDialog dialog;

    /** The context must be an Activity. The init listener hears success (0). */
    public RecognizerDialog(Context context, InitListener initListener) {
        this.context = context;
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a new dialog each time, so that the listener may call show() again from onResult
     * while the previous dialog is being closed.
     */
    public void show() {
        final EditText phrase = new EditText(context);
        dialog = new AlertDialog.Builder(context)
                .setTitle("Type what you would say")
                .setView(phrase)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onResult(new RecognizerResult(toJson(phrase.getText().toString())), true);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Closes the dialog last shown, if any. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The service's result form: {"sn":1,"ls":true,"ws":[{"cw":[{"w":phrase}]}]}. */
    private static String toJson(String phrase) {
        try {
            JSONObject word = new JSONObject().put("w", phrase);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
