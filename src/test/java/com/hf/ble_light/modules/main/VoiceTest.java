/*
 * Each test opens the speech dialog on one light page with listen, then feeds typed phrases
 * through say, which presses OK and checks that a fresh dialog has replaced the old one.
 * Assertions read back the Group object shared through GroupManager, the page's widgets, and the
 * last packet sent, which assertSent checks through LightPagesTest. listen must run before say or
 * assertSent because it sets the page field they use. assertIgnored takes a snapshot of the group
 * state and the advertiser's request count around a phrase to show that nothing changed and
 * nothing was sent.
 */
package com.hf.ble_light.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.hf.ble_light.R;
import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.modules.main.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Voice on each light page (job 9): the phrase typed into the speech dialog is applied and sent
 * when the page knows it, ignored otherwise, and the dialog opens again after each result.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    private MainActivity activity;
    private Group group;
    /**
     * The view of the page last opened by listen; widget lookups and assertSent read it.
     */
    private View page;

    @Before
    public void startOnAnEmptyDatabase() throws Exception {
        // The store is reset and the preference and Bluetooth state are set before setupActivity,
        // so the activity starts with them in place.
        TestSupport.freshStart();
        SharedPreferencesUtil.keepShared("isAgree", true);
        TestSupport.bleOn();
        activity = Robolectric.setupActivity(MainActivity.class);
        // The tests change and read this one object, so every value set or asserted below is the
        // page's current group.
        group = GroupManager.getInstance().getmCurGroup();
    }

    @Test
    public void fanPageAppliesItsPhrasesAndIgnoresOthers() {
        // The fan is set on at level 3 first so that the off phrase has state to clear, which the
        // asserted level 0 then shows.
        group.setFanPower(true);
        group.setFanLevel(3);
        listen(1);
        say("关风扇");
        assertFalse(group.isFanPower());
        assertEquals(0, group.getFanLevel());
        assertSent(KeyCode.SET_FAN_SWITCH, 2, 0);
        say("亮一点");
        assertEquals(1000, group.getBrightness());
        assertSent(KeyCode.SET_BRIGHT, 1, 1000);
        // After the minimum phrase, one brighter step gives 100, so a step adds 100 starting from
        // 0.
        say("最暗");
        assertSent(KeyCode.SET_BRIGHT, 1, 0);
        say("亮一点");
        assertEquals(100, group.getBrightness());
        // The seek bar must follow the group value, not only the packet.
        assertEquals(100, ((SeekBar) page.findViewById(R.id.brightness_seekbar)).getProgress());
        assertSent(KeyCode.SET_BRIGHT, 1, 100);
        say("关闭辅灯");
        assertSent(KeyCode.SET_NIGHT_LIGHT, 2, 0);
        assertIgnored("今天天气怎么样");
    }

    @Test
    public void floodlightPageAppliesItsPhrasesAndIgnoresOthers() {
        listen(0);
        say("打开辅灯");
        assertTrue(group.isNightLight());
        // The night-light icon is checked by the resource id its drawable was made from.
        assertEquals(R.mipmap.moon_select, shadowOf(((ImageView) page.findViewById(R.id.iv_night_light)).getDrawable()).getCreatedFromResId());
        assertSent(KeyCode.SET_NIGHT_LIGHT, 1, 0);
        say("关闭辅灯");
        assertFalse(group.isNightLight());
        assertSent(KeyCode.SET_NIGHT_LIGHT, 2, 0);
        assertIgnored("打开风扇");
    }

    @Test
    public void rgbPageAppliesItsPhrasesAndIgnoresOthers() {
        listen(2);
        say("暗一点");
        // One darker step lands on 900.
        assertEquals(900, group.getRgbBright());
        assertEquals(900, ((SeekBar) page.findViewById(R.id.rgb_bright_seekbar)).getProgress());
        assertSent(KeyCode.SET_COLOR_BRIGHT, 1, 900);
        say("辅灯关");
        assertSent(KeyCode.SET_NIGHT_LIGHT, 2, 0);
        assertIgnored("风扇设六档");
    }

    @Test
    public void aSentenceWithTwoPhrasesTakesTheEarlierBranchOnEveryPage() {
        // Covers pages 0, 1 and 2; listen closes the previous page's dialog before each new page.
        for (int item = 0; item < 3; item++) {
            listen(item);
            say("全开后关灯");
            assertTrue(group.isPower());
            assertSent(KeyCode.OPEN, 1, 0);
            say("全关再开灯");
            assertFalse(group.isPower());
            assertSent(KeyCode.CLOSE, 1, 0);
            say("开灯后配对");
            // Power stays false from the previous phrase, so only the pairing packet comes from a
            // phrase that also holds the light-on words.
            assertFalse(group.isPower());
            assertSent(KeyCode.PAIR_CODE, 1, 0);
        }
    }

    /** Closes any open dialog, turns to the page and taps its voice button. */
    private void listen(int item) {
        Dialog open = ShadowDialog.getLatestDialog();
        // Closing the old dialog leaves only one speech dialog open, so the dialog asserted after
        // the click is the new one.
        if (open != null) {
            open.dismiss();
        }
        page = LightPagesTest.show(activity, item);
        page.findViewById(R.id.iv_voice).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types the phrase into the speech dialog and presses OK; a new dialog must then be open. */
    private void say(String phrase) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(phrase);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted work so that the reopened dialog exists before it is checked.
        ShadowLooper.idleMainLooper();
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        // Proves that a new dialog was made, not the same one shown again.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
    }

    private void assertIgnored(String phrase) {
        List<Object> state = state();
        int requests = advertisements();
        say(phrase);
        // List equality compares the boxed values in order, so any changed field fails.
        assertEquals(state, state());
        assertEquals(requests, advertisements());
    }

    /** What a phrase can change on the group. */
    private List<Object> state() {
        return Arrays.asList(group.isPower(), group.getBrightness(), group.getTemperature(), group.isNightLight(),
                group.isFanPower(), group.getFanLevel(), group.getRgbBright());
    }

    private static int advertisements() {
        // Counts the advertisement requests made through the default adapter's LE advertiser; an
        // ignored phrase must leave this count unchanged.
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getAdvertisementRequestCount();
    }

    private void assertSent(byte cmd, int arg, int value) {
        // The value goes in as a high part and a whole value; for 1000, value >> 8 is 3.
        LightPagesTest.assertSent(page, cmd, arg, 0, value >> 8, value);
    }
}
