/*
 * Gives each subclass one fixed onCreate sequence: the stored language goes into the resources'
 * configuration, the status bar turns white, the subclass's layout is inflated, ButterKnife binds
 * its fields, and only then is the subclass's presenter made. The subclass supplies the layout,
 * the presenter and the dark flag through the three abstract methods. The up-arrow handling and
 * the toast helper are shared by every subclass.
 */
package com.hf.ble_light.base.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hf.ble_light.base.presenter.BaseActivityPresenter;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.common.utils.StatusBarCompat;
import com.hf.ble_light.common.utils.ToastUtil;

import java.util.Locale;

/**
 * Base of the app's screens: applies the language chosen in SelectLanguageActivity, sets the
 * screen's layout, binds its views and creates its presenter. The up arrow closes the screen.
 */
public abstract class AbsBaseActivity<P extends BaseActivityPresenter> extends AppCompatActivity {

    /**
     * Null until the last step of onCreate, so code that runs before that step can't use it.
     */
    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    /**
     * True for a dark screen top, which takes light status bar icons.
     */
    protected abstract boolean isDarkMode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale must be in place before setContentView, because the layout's strings are
        // resolved while it is inflated; set later, the screen would show the previous language.
        applyLanguage();
        // The bar is always white here; the icons are dark unless the subclass reports a dark top.
        StatusBarCompat.appOverlayStatusBar(this, false, !isDarkMode());
        setContentView(getLayoutId());
        // Binding needs the views that setContentView just created.
        ButterKnife.bind(this);
        // Created last, so a presenter's constructor can already reach the bound views.
        presenter = createPresenter();
    }

    /**
     * Sets the Locale that SelectLanguageActivity sets for the stored value; with none stored the
     * phone's language stays.
     */
    private void applyLanguage() {
        // queryValue gives an empty string when no language was chosen, which falls to the default
        // case below and leaves the phone's language.
        Locale locale = storedLocale(SharedPreferencesUtil.queryValue("language"));
        if (locale == null) {
            return;
        }
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale storedLocale(String language) {
        // Both long names ("english") and two-letter codes ("ru") are accepted; any other value
        // gives null.
        switch (language) {
            case "simple_chinese":
                return Locale.SIMPLIFIED_CHINESE;
            case "traditional_chinese":
                return Locale.TRADITIONAL_CHINESE;
            case "english":
                return Locale.ENGLISH;
            case "japanese":
                return Locale.JAPANESE;
            case "german":
                return Locale.GERMAN;
            case "french":
                return Locale.FRENCH;
            case "korean":
                return Locale.KOREAN;
            case "ru":
                return new Locale("ru", "RU");
            case "es":
                return new Locale("es", "ES");
            case "ar":
                return new Locale("ar", "EG");
            case "pt":
                return new Locale("pt", "PT");
            case "th":
                return new Locale("th", "TH");
            case "vi":
                return new Locale("vi", "VN");
            case "ne":
                return new Locale("ne", "NP");
            case "tr":
                return new Locale("tr", "TR");
            case "it":
                return new Locale("it", "IT");
            case "uk":
                return new Locale("uk", "UA");
            case "tl":
                return new Locale("tl", "PH");
            case "et":
                return new Locale("et", "EE");
            case "hi":
                return new Locale("hi", "IN");
            case "bn":
                return new Locale("bn", "BD");
            case "ko":
                return new Locale("ko", "ko");
            default:
                return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow; returning true marks the tap as handled,
        // so the default handling is skipped.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes through ToastUtil, so it must be called on the main thread, like that class.
     */
    public void showToast(String msg) {
        ToastUtil.getInstance().shortToast(msg);
    }
}
