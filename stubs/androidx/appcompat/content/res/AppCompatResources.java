// Stand-in for androidx.appcompat.content.res.AppCompatResources, which no registry here serves
// (ColorPickerView calls it): loads a drawable through the framework.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {

    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
