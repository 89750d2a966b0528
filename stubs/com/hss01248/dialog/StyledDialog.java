/*
 * Stand-in for StyledDialog (com.hss01248:dialog), which no registry here serves: the single
 * choice list is a framework AlertDialog.
 */
package com.hss01248.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

public class StyledDialog {

    /** The context dialogs are built on; it must be an Activity. */
    private static Context context;

    public static void init(Context context) {
        StyledDialog.context = context;
    }

    /**
     * A list dialog; tapping an item closes it and reports the item. The caller shows it.
     */
    public static AlertDialog buildIosSingleChoose(final List<String> words, final MyItemDialogListener listener) {
        return new AlertDialog.Builder(context)
                .setItems(words.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(words.get(which), which);
                    }
                })
                .create();
    }
}
