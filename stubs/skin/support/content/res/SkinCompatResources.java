/*
 * Stand-in for skin-support's SkinCompatResources (skin.support), which no registry here serves
 * (it comes only beside androidx.appcompat). With a skin loaded, a resource "x" is replaced by
 * the app's resource "x_<skin>" of the same type where there is one.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

    private static final SkinCompatResources instance = new SkinCompatResources();

    public static SkinCompatResources getInstance() {
        return instance;
    }

    public Drawable getDrawable(Context context, int resId) {
        String skinName = SkinCompatManager.getInstance().getCurSkinName();
        if (!skinName.isEmpty()) {
            Resources resources = context.getResources();
            int skinId = resources.getIdentifier(resources.getResourceEntryName(resId) + "_" + skinName,
                    resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
            if (skinId != 0) {
                resId = skinId;
            }
        }
        return context.getDrawable(resId);
    }
}
