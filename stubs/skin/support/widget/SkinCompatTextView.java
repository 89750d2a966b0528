/*
 * Stand-in for skin-support's SkinCompatTextView (skin.support), which no registry here serves
 * (it comes only beside androidx.appcompat). A plain TextView: the app sets its skinned drawables
 * itself through SkinCompatResources.
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SkinCompatTextView extends TextView {

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
