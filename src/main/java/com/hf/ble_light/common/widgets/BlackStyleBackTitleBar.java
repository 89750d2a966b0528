/*
 * Builds a black title bar entirely in code: the constructor creates the back image, the title and
 * the action text, places them with RelativeLayout rules and wires the two clickable views to
 * whatever listener is current when a tap arrives. setTitle and setOnBackTitleListener change the
 * bar afterwards and may be called in either order; until a listener is set, taps reach a default
 * one that does nothing.
 */
package com.hf.ble_light.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ble_light.R;

/**
 * A black title bar: a back image on the left, the title in the middle and an action text on the
 * right (empty unless set). Taps on the back image and the action text go to the
 * OnBackTitleListener.
 */
public class BlackStyleBackTitleBar extends RelativeLayout {

    /**
     * Both methods do nothing; override the ones you need.
     */
    public static class OnBackTitleListener {
        public void onBack(BlackStyleBackTitleBar rvTitleBar, ImageView imageView) {
        }

        public void onClickActionText(BlackStyleBackTitleBar rvTitleBar, TextView textView) {
        }
    }

    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvAction;
    /**
     * Starts as a do-nothing listener so the click handlers can call it with no null check.
     */
    private OnBackTitleListener onBackTitleListener = new OnBackTitleListener();

    public BlackStyleBackTitleBar(Context context) {
        this(context, null);
    }

    public BlackStyleBackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // 12dp turned into pixels and rounded, e.g. 36 px at density 3; used on all four sides of
        // the back image and the action text to widen their touch areas.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);

        ivBack = new ImageView(context);
        ivBack.setImageResource(R.mipmap.left_icon);
        // Drawn white, whatever colour the icon has, so it shows on the black bar.
        ivBack.setColorFilter(Color.WHITE);
        ivBack.setPadding(padding, padding, padding, padding);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after construction still gets
                // this call.
                onBackTitleListener.onBack(BlackStyleBackTitleBar.this, ivBack);
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Together with the MATCH_PARENT height, this makes the back image fill the bar's height
        // at its start edge.
        backParams.addRule(ALIGN_PARENT_START);
        addView(ivBack, backParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the bar itself rather than between the side views; no rule keeps it clear of
        // the back image or the action text.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        tvAction = new TextView(context);
        tvAction.setTextColor(Color.WHITE);
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvAction.setPadding(padding, padding, padding, padding);
        tvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackTitleListener.onClickActionText(BlackStyleBackTitleBar.this, tvAction);
            }
        });
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.addRule(ALIGN_PARENT_END);
        // Keeps the wrap-content action text in the middle of the bar's height, against the end
        // edge.
        actionParams.addRule(CENTER_VERTICAL);
        addView(tvAction, actionParams);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setOnBackTitleListener(OnBackTitleListener onBackTitleListener) {
        // Replaces the current listener; both click handlers read this field again on every tap.
        this.onBackTitleListener = onBackTitleListener;
    }
}
