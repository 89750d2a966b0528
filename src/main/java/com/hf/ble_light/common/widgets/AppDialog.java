/*
 * Builds each of its dialogs in code rather than from layout files. The privacy, clock and name
 * dialogs get a content view of TextViews, NumberPickers or an EditText, while the add-device and
 * delete dialogs carry only a message. Button callbacks pass straight on to the caller's listener
 * interfaces or View listeners. The private helpers at the end make the padded vertical container,
 * the underlined link, the two-digit picker and the dp-to-pixel conversion used for the paddings.
 */
package com.hf.ble_light.common.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hf.ble_light.R;

import java.util.Locale;

/**
 * The app's dialogs, built on the framework AlertDialog. Each method returns the dialog unshown;
 * the caller shows it. A button closes its dialog after its listener has run.
 */
public class AppDialog {

    /**
     * Receives the hour (0..23) and minute (0..59) that the clock dialog's pickers show when sure
     * is tapped.
     */
    public interface TimerSetListener {
        void setTimer(int hour, int minute);
    }

    /**
     * devAddDialog maps its neutral, negative and positive buttons to onScan, onCancel and onSure.
     */
    public interface AddDevListener {
        /**
         * Rescan: the pairing command is sent again.
         */
        void onScan();

        void onCancel();

        void onSure();
    }

    public interface NewRoomListener {
        /**
         * Gets the field's text as typed (not trimmed).
         */
        void addNewRoom(String name);
    }

    /**
     * The first-start dialog: the message, links to the privacy policy and the user agreement,
     * agree (with the caller's word) and disagree. Back does not close it.
     */
    public static Dialog privacyDialog(Context context, String message, String agreeText,
                                       View.OnClickListener privacyListener, View.OnClickListener agreementListener,
                                       final View.OnClickListener agreeListener, final View.OnClickListener disagreeListener) {
        // The message sits on top, with the two links stacked below it.
        LinearLayout content = verticalContent(context);
        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.addView(tvMessage);
        content.addView(link(context, R.string.text_privacy_policy, privacyListener));
        content.addView(link(context, R.string.text_user_agreement, agreementListener));

        // The View.OnClickListener callbacks are adapted here: getButton(which) turns the
        // DialogInterface button code into the Button that was pressed, and the caller's listener
        // receives that Button.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(agreeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        agreeListener.onClick(((AlertDialog) d).getButton(which));
                    }
                })
                .setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        disagreeListener.onClick(((AlertDialog) d).getButton(which));
                    }
                })
                .create();
        // Back and outside taps are both blocked, so only agree or disagree closes this dialog;
        // tapping a link runs its listener without closing the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The clock dialog: an hour picker (0..23) and a minute picker (0..59) starting at the given
     * time; sure hands the chosen time to the listener.
     */
    public static Dialog showSetTime(Context context, int hour, int minute, final TimerSetListener listener) {
        // One centred row: hour picker, colon, minute picker.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        final NumberPicker hourPicker = picker(context, 23, hour);
        final NumberPicker minutePicker = picker(context, 59, minute);
        TextView colon = new TextView(context);
        colon.setText(":");
        colon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // 12 dp on each side of the colon keeps the two pickers apart.
        colon.setPadding(dp(context, 12), 0, dp(context, 12), 0);
        content.addView(hourPicker);
        content.addView(colon);
        content.addView(minutePicker);

        return new AlertDialog.Builder(context)
                .setTitle(R.string.text_set_timer)
                .setView(content)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The pickers are read when sure is tapped, so the listener gets the
                        // values the user scrolled to, not the starting time.
                        listener.setTimer(hourPicker.getValue(), minutePicker.getValue());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Shown when the search time is over: rescan, cancel or sure. Back does not close it.
     */
    public static Dialog devAddDialog(Context context, final AddDevListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.text_add_dev_tips)
                .setNeutralButton(R.string.rescan, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onScan();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onSure();
                    }
                })
                .create();
        // As in privacyDialog, back and outside taps are ignored, so one of the three buttons must
        // end this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * A name dialog: the title, a one-line field with the hint and prefilled with name; sure
     * hands the field's text to the listener.
     */
    public static Dialog addNewRoomDialog(Context context, String title, String hint, String name, final NewRoomListener listener) {
        LinearLayout content = verticalContent(context);
        final EditText etName = new EditText(context);
        // One line of plain text, so the name can't contain line breaks.
        etName.setSingleLine(true);
        etName.setInputType(InputType.TYPE_CLASS_TEXT);
        etName.setHint(hint);
        etName.setText(name);
        // Puts the cursor after the prefilled name, ready for editing at its end.
        etName.setSelection(etName.getText().length());
        content.addView(etName, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Passed untrimmed and possibly empty; checking the name is up to the
                        // listener.
                        listener.addNewRoom(etName.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Asks before deleting; sure runs the listener with the sure button.
     */
    public static Dialog deleteDialog(Context context, final View.OnClickListener sureListener) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.text_delete_tips)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // As with the privacy buttons, the pressed Button is looked up and handed
                        // to the View listener.
                        sureListener.onClick(((AlertDialog) d).getButton(which));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private static LinearLayout verticalContent(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 20);
        // 20 dp on the left, top and right; there is no bottom padding because the dialog's button
        // bar follows.
        content.setPadding(padding, padding, padding, 0);
        return content;
    }

    /**
     * An underlined blue text that runs the listener when tapped.
     */
    private static TextView link(Context context, int textId, View.OnClickListener listener) {
        TextView tvLink = new TextView(context);
        tvLink.setText(textId);
        tvLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLink.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        // ORs in the underline so the TextView's other paint flags stay set.
        tvLink.setPaintFlags(tvLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvLink.setPadding(0, dp(context, 10), 0, 0);
        tvLink.setOnClickListener(listener);
        return tvLink;
    }

    /**
     * A picker of 0..max shown with two digits.
     */
    private static NumberPicker picker(Context context, int max, int value) {
        // labels has exactly max + 1 entries, one per value of 0..max. The range is set on the
        // picker before the labels, and NumberPicker accepts displayed values only if they cover
        // that range.
        String[] labels = new String[max + 1];
        for (int i = 0; i <= max; i++) {
            // Locale.US keeps Western digits, so the times read 07, 08 and so on even when the app
            // runs in a locale such as Arabic that formats digits differently.
            labels[i] = String.format(Locale.US, "%02d", i);
        }
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
        return picker;
    }

    private static int dp(Context context, float value) {
        // Converts density-independent pixels to pixels with the screen's density and rounds; 20
        // dp at density 2.0 gives 40 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }
}
