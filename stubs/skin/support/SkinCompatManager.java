/*
 * Stand-in for skin-support's SkinCompatManager (skin.support), which no registry here serves
 * (it comes only beside androidx.appcompat). Only built-in skins: a skin is a resource-name
 * suffix that SkinCompatResources applies. The skin name is kept in preferences, so it holds
 * after a restart; restoring the default clears it.
 */
package skin.support;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinCompatManager {

    /** Skin resources are in the app, named "<name>_<skin>". */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final String PREFS = "skin_support";
    private static final String KEY_SKIN_NAME = "skin_name";

    private static final SkinCompatManager instance = new SkinCompatManager();

    private Context context;

    public interface SkinLoaderListener {
        void onSuccess();
    }

    /** Must be called once (from the Application) before getInstance is used. */
    public static SkinCompatManager init(Context context) {
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    /** Makes the skin current; the listener may be null. Only the built-in strategy is known. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        preferences().edit().putString(KEY_SKIN_NAME, skinName).apply();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        preferences().edit().remove(KEY_SKIN_NAME).apply();
    }

    /** The current skin's name, or "" for the default. */
    public String getCurSkinName() {
        return preferences().getString(KEY_SKIN_NAME, "");
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
