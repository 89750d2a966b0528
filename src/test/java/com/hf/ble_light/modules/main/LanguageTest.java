/*
 * Drives the language menu end to end. setUp stores one fan-light group with id 0 and the isAgree
 * flag, then starts MainActivity. choose() opens SelectLanguageActivity from the main screen's
 * menu and taps a language. Results are read either as the first two tab texts or as the locale in
 * an activity's resource configuration. A restart is simulated by resetting Robolectric's
 * qualifiers to English and setting up a new MainActivity, which then has to apply the stored
 * language by itself.
 */
package com.hf.ble_light.modules.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ble_light.R;
import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.modules.main.activity.MainActivity;
import com.hf.ble_light.modules.main.activity.SelectLanguageActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Menu, language: the choice is stored and the main screen comes back in it, also after a
 * restart; languages without texts fall back to English.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * The main screen started in setUp; choose() opens the language screen from it, and tabTexts
     * reads it after each choice.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        Group fanLight = new Group();
        fanLight.setId(0);
        fanLight.setName("fan light");
        fanLight.setType(Group.TYPE.FANLIGHT);
        fanLight.setAddr(CommonUtil.getDevAddr());
        GroupManager.getInstance().saveInfo(fanLight);
        SharedPreferencesUtil.keepShared("isAgree", true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void chineseIsStoredAndShownAlsoAfterARestart() {
        choose(R.id.text_chinese);

        // The choice is stored under the "language" key as simple_chinese.
        assertEquals("simple_chinese", SharedPreferencesUtil.queryValue("language"));
        assertEquals(Arrays.asList("风扇灯", "添加设备"), tabTexts(main.get()));
        // With the qualifiers reset to en, the fresh main screen can show Chinese only by applying
        // the stored choice.
        RuntimeEnvironment.setQualifiers("en");
        assertEquals(Arrays.asList("风扇灯", "添加设备"), tabTexts(Robolectric.setupActivity(MainActivity.class)));
    }

    @Test
    public void languagesWithoutTextsFallBackToEnglishAndRussianHasItsOwn() {
        // Chinese is chosen first so that the French result proves a switch back to English and
        // not merely the default.
        choose(R.id.text_chinese);
        choose(R.id.text_french);
        assertEquals(Arrays.asList("fan light", "Add device"), tabTexts(main.get()));

        choose(R.id.text_russian);
        assertEquals(Arrays.asList("веерный свет", "Добавить устройство"), tabTexts(main.get()));
    }

    @Test
    public void aLanguageWithARegionIsSetWithThatCountryAlsoAfterARestart() {
        Locale egypt = new Locale("ar", "EG");
        // Arabic is expected to carry the country EG, both on the language screen itself and on a
        // main screen started after the qualifier reset.
        assertEquals(egypt, choose(R.id.text_arabic).getResources().getConfiguration().getLocales().get(0));
        RuntimeEnvironment.setQualifiers("en");
        assertEquals(egypt, Robolectric.setupActivity(MainActivity.class).getResources().getConfiguration().getLocales().get(0));
    }

    /** Opens the language screen from the main screen's menu and taps the language. */
    private SelectLanguageActivity choose(int languageId) {
        shadowOf(main.get()).clickMenuItem(R.id.language);
        SelectLanguageActivity select = Robolectric.buildActivity(SelectLanguageActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        select.findViewById(languageId).performClick();
        // Idling the main looper runs what the tap posted, so the main screen is updated before
        // the caller reads it.
        ShadowLooper.idleMainLooper();
        return select;
    }

    private static List<String> tabTexts(MainActivity activity) {
        // Reads the tv_tab text of tab 0 and tab 1, so a layout with fewer than two tabs fails
        // here.
        LinearLayout tabs = activity.findViewById(R.id.ly_group_list);
        return Arrays.asList(((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab)).getText().toString(),
                ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab)).getText().toString());
    }
}
