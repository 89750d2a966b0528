/*
 * Drives each of the main screen's three pager pages through its controls and checks three things
 * after every action: the current group's state, the image shown, and the packet advertised. Each
 * test starts from a fresh database with privacy agreed and Bluetooth on, so the current group is
 * whatever the started activity made current. The helpers show, tap, touchArc and slide produce
 * clicks and touches on the page held in the page field. assertSent then reads
 * TestSupport.advertised, which returns what was sent since the last look. Because that read
 * consumes the record, every action must be followed by exactly one check.
 */
package com.hf.ble_light.modules.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.hf.ble_light.R;
import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.eventbus.UpdateEvent;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.common.widgets.FanProgressBar;
import com.hf.ble_light.common.widgets.NoScrollViewPager;
import com.hf.ble_light.common.widgets.TempProgressBar;
import com.hf.ble_light.modules.main.activity.MainActivity;
import com.skydoves.colorpickerview.ColorPickerView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The three light pages of the main screen (jobs 5, 6, 7): each control changes the current group
 * (`_all_` on an empty database), redraws the page and sends its command.
 */
@RunWith(RobolectricTestRunner.class)
public class LightPagesTest {

    /**
     * Set by show before tap, assertShows or the short assertSent are called, since those helpers
     * look their views up in it.
     */
    private MainActivity activity;
    /**
     * Taken once at setup and read after each control, so the checks pass only if the pages change
     * this same object rather than swapping in another current group.
     */
    private Group group;
    private View page;

    @Before
    public void startOnAnEmptyDatabase() throws Exception {
        // Runs first so the activity below opens on an empty database.
        TestSupport.freshStart();
        // Stored before the activity starts; MainScreenTest shows that without it the activity
        // opens the privacy dialog.
        SharedPreferencesUtil.keepShared("isAgree", true);
        // Without this, no packets would be advertised and every assertSent would fail on the
        // packet count.
        TestSupport.bleOn();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Read after setupActivity, so it is the group the started activity made current.
        group = GroupManager.getInstance().getmCurGroup();
    }

    @Test
    public void fanLightPageSendsEachControl() {
        // Item 1 is the fan-light page; 0 is the floodlight page and 2 the RGB page.
        page = show(activity, 1);
        FanProgressBar arc = page.findViewById(R.id.fan_progressbar);
        // 45 degrees is lower right of the centre; the checks below show the arc reads it as fan
        // level 6.
        touchArc(arc, 45);
        // Must come before assertSent, because assertSent's stopSpin clears this animation and
        // getAnimation would then return null.
        assertEquals(600, page.findViewById(R.id.iv_fan).getAnimation().getDuration());
        assertSent(KeyCode.SIX_SPEED_SIX, 1, 0);
        assertTrue(group.isFanPower());
        assertEquals(6, group.getFanLevel());
        assertShows(R.id.iv_fan_switch, R.mipmap.fan_open);
        // Switching the fan off sends argument 2, drops the level to 0, and the next line checks
        // that the arc is redrawn at 0.
        tap(R.id.iv_fan_switch, KeyCode.SET_FAN_SWITCH, 2, () -> !group.isFanPower() && group.getFanLevel() == 0, R.id.iv_fan_switch, R.mipmap.fan_close);
        assertEquals(0, arc.getCurProgress());
        // Switching back on sends argument 1; the level is not checked here.
        tap(R.id.iv_fan_switch, KeyCode.SET_FAN_SWITCH, 1, group::isFanPower, R.id.iv_fan_switch, R.mipmap.fan_open);
        // 135 degrees is lower left, which the arc reads as speed zero, so the fan is turned off
        // and the switch icon closes.
        touchArc(arc, 135);
        assertSent(KeyCode.SIX_SPEED_ZERO, 1, 0);
        assertFalse(group.isFanPower());
        assertShows(R.id.iv_fan_switch, R.mipmap.fan_close);

        SeekBar temperature = page.findViewById(R.id.temp_seekbar);
        // The bar's progress is taken as the expected value, so the group and the packet must both
        // carry exactly what the bar shows.
        int value = slide(temperature);
        assertEquals(value, group.getTemperature());
        assertSent(KeyCode.SET_TEMP, 1, value);
        value = slide(page.findViewById(R.id.brightness_seekbar));
        assertEquals(value, group.getBrightness());
        assertSent(KeyCode.SET_BRIGHT, 1, value);

        tap(R.id.iv_power, KeyCode.OPEN, 1, group::isPower, R.id.iv_power, R.mipmap.switch_select);
        tap(R.id.iv_power, KeyCode.CLOSE, 1, () -> !group.isPower(), R.id.iv_power, R.mipmap.switch_unselect);
        tap(R.id.iv_clock_wise, KeyCode.FAN_CLOCKWISE, 1, group::isClockwise, R.id.iv_clock_wise, R.mipmap.location_icon_select);
        tap(R.id.iv_clock_wise, KeyCode.FAN_ANTI_CLOCKWISE, 1, () -> !group.isClockwise(), R.id.iv_clock_wise, R.mipmap.anti_clockwise_select);
        tap(R.id.iv_electric_relay, KeyCode.SET_ELECTRIC_RELAY, 1, group::isElectricRelay, R.id.iv_electric_relay, R.mipmap.lightbulb01_icon);
        tap(R.id.iv_electric_relay, KeyCode.SET_ELECTRIC_RELAY, 2, () -> !group.isElectricRelay(), R.id.iv_electric_relay, R.mipmap.lightbulb02_icon);
        // Night light also forces the temperature to 500, and the next line checks that the seek
        // bar follows it.
        tap(R.id.iv_night_light, KeyCode.SET_NIGHT_LIGHT, 1, () -> group.isNightLight() && group.getTemperature() == 500, R.id.iv_night_light, R.mipmap.moon_select);
        assertEquals(500, temperature.getProgress());
        // Three-colour change sends argument 0 and clears night light; the moon icon's return to
        // unselected is checked after the row.
        tap(R.id.iv_three_color_change, KeyCode.CHANGE_THREE_BRIGHT, 0, () -> group.getThreeColorChange() && !group.isNightLight(), R.id.iv_three_color_change, R.mipmap.pair_code_select);
        assertShows(R.id.iv_night_light, R.mipmap.moon_unselect);
        // Pair code changes no group state checked here, so the row only confirms that the power
        // icon stays as CLOSE left it.
        tap(R.id.iv_check_code, KeyCode.PAIR_CODE, 1, () -> true, R.id.iv_power, R.mipmap.switch_unselect);
        // Each hour button sends its own code and stores its hour; the pressed button shows its
        // _un image.
        tap(R.id.iv_1h, KeyCode.FAN_TIME_ONE_HOURS, 1, () -> group.getHour() == 1, R.id.iv_1h, R.mipmap.hour1_un);
        tap(R.id.iv_2h, KeyCode.FAN_TIME_TWO_HOURS, 1, () -> group.getHour() == 2, R.id.iv_2h, R.mipmap.hour2_un);
        tap(R.id.iv_4h, KeyCode.FAN_TIME_FOUR_HOURS, 1, () -> group.getHour() == 4, R.id.iv_4h, R.mipmap.hour4_un);
        tap(R.id.iv_8h, KeyCode.FAN_TIME_EIGHT_HOURS, 1, () -> group.getHour() == 8, R.id.iv_8h, R.mipmap.hour8_un);
        // After 8h is chosen, iv_1h has given up its hour1_un image.
        assertShows(R.id.iv_1h, R.mipmap.hour1);
    }

    @Test
    public void floodlightPageSendsEachControl() {
        page = show(activity, 0);
        // -90 degrees is twelve o'clock, touched at (w/2, h/2 - h/4); the bar reads it as
        // brightness 500.
        touchArc(page.findViewById(R.id.bright_circleview), -90);
        assertEquals(500, group.getBrightness());
        // 500 is sent as payload bytes 0, 1 and 0xF4: the high byte is 500 >> 8 = 1, and the low
        // byte 244 reads back as the byte -12.
        assertSent(KeyCode.SET_BRIGHT, 1, 500);
        TempProgressBar temperature = page.findViewById(R.id.temp_progressbar);
        // 0 degrees is three o'clock; this bar reads it as temperature 833.
        touchArc(temperature, 0);
        assertEquals(833, group.getTemperature());
        assertSent(KeyCode.SET_TEMP, 1, 833);

        tap(R.id.iv_power, KeyCode.OPEN, 1, group::isPower, R.id.iv_power, R.mipmap.switch_select);
        tap(R.id.iv_power, KeyCode.CLOSE, 1, () -> !group.isPower(), R.id.iv_power, R.mipmap.switch_unselect);
        tap(R.id.iv_night_light, KeyCode.SET_NIGHT_LIGHT, 1, () -> group.isNightLight() && group.getTemperature() == 500, R.id.iv_night_light, R.mipmap.moon_select);
        assertEquals(500, temperature.getCurProgress());
        tap(R.id.iv_three_color_change, KeyCode.CHANGE_THREE_BRIGHT, 0, () -> group.getThreeColorChange() && !group.isNightLight(), R.id.iv_three_color_change, R.mipmap.pair_code_select);
        // The first RGB-change tap sends SET_100, sets rgbChange to 1 and clears three-colour
        // change; the second tap sends SET_50 and sets it back to 0.
        tap(R.id.iv_rgb_change, KeyCode.SET_100, 1, () -> group.getRgbChange() == 1 && !group.getThreeColorChange(), R.id.iv_rgb_change, R.mipmap.rgb_100);
        tap(R.id.iv_rgb_change, KeyCode.SET_50, 1, () -> group.getRgbChange() == 0, R.id.iv_rgb_change, R.mipmap.rgb_50);
        tap(R.id.iv_electric_relay, KeyCode.SET_ELECTRIC_RELAY, 1, group::isElectricRelay, R.id.iv_electric_relay, R.mipmap.lightbulb01_icon);
        tap(R.id.iv_check_code, KeyCode.PAIR_CODE, 1, () -> true, R.id.iv_power, R.mipmap.switch_unselect);
    }

    @Test
    public void rgbPageSendsEachControl() {
        page = show(activity, 2);
        // Turning to the RGB page sends nothing, and this look also empties the record before the
        // wheel is touched.
        assertTrue(TestSupport.advertised().isEmpty());
        ColorPickerView wheel = page.findViewById(R.id.color_picker_view);
        // 80% across and halfway down is right of the wheel's centre, away from the white middle.
        touch(wheel, wheel.getWidth() * 0.8f, wheel.getHeight() / 2f);
        int colour = wheel.getColor();
        assertFalse(colour == Color.WHITE);
        // A colour is sent as its red, green and blue bytes in the three payload slots, rather
        // than as a two-byte value.
        assertSent(page, KeyCode.SET_COLOR, 1, Color.red(colour), Color.green(colour), Color.blue(colour));

        // A drag up the wheel, given to the page that scrolls: the wheel follows it to the last touch.
        int[] wheelAt = new int[2];
        int[] pageAt = new int[2];
        wheel.getLocationInWindow(wheelAt);
        page.getLocationInWindow(pageAt);
        // Page coordinates: the wheel's offset within the page plus 60% of the wheel's width.
        float x = wheelAt[0] - pageAt[0] + wheel.getWidth() * 0.6f;
        float top = wheelAt[1] - pageAt[1];
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // Event i lands at (4 - i)/5 of the wheel's height, so the finger moves from 4/5 up to
            // 1/5, with events 50 ms apart.
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, actions[i], x, top + wheel.getHeight() * (4 - i) / 5f, 0));
        }
        // An unchanged scroll shows the page did not take the drag for itself.
        assertEquals(0, page.getScrollY());
        // The last event was at 1/5 of the wheel's height, so the selected point must end there.
        assertEquals(wheel.getHeight() / 5, wheel.getSelectedPoint().y);
        colour = wheel.getColor();
        assertSent(page, KeyCode.SET_COLOR, 1, Color.red(colour), Color.green(colour), Color.blue(colour));

        int value = slide(page.findViewById(R.id.rgb_bright_seekbar));
        assertEquals(value, group.getRgbBright());
        assertSent(KeyCode.SET_COLOR_BRIGHT, 1, value);
        value = slide(page.findViewById(R.id.wt_brightness_seekbar));
        assertEquals(value, group.getWtBright());
        assertSent(KeyCode.SET_BRIGHT, 1, value);
        TempProgressBar temperature = page.findViewById(R.id.color_progressbar);
        // Touched at three o'clock like the floodlight bar, and it gives the same 833.
        touchArc(temperature, 0);
        assertEquals(833, group.getTemperature());
        assertSent(KeyCode.SET_TEMP, 1, 833);

        tap(R.id.iv_power, KeyCode.OPEN, 1, group::isPower, R.id.iv_power, R.mipmap.switch_select);
        tap(R.id.iv_rgb_switch, KeyCode.SET_COLOR_SWITCH, 1, group::isRgbPower, R.id.iv_rgb_switch, R.mipmap.fan_open);
        tap(R.id.iv_rgb_switch, KeyCode.SET_COLOR_SWITCH, 2, () -> !group.isRgbPower(), R.id.iv_rgb_switch, R.mipmap.fan_close);
        tap(R.id.iv_night_light, KeyCode.SET_NIGHT_LIGHT, 1, () -> group.isNightLight() && group.getTemperature() == 500, R.id.iv_night_light, R.mipmap.moon_select);
        assertEquals(500, temperature.getCurProgress());
        tap(R.id.iv_three_color_change, KeyCode.CHANGE_THREE_BRIGHT, 0, () -> group.getThreeColorChange() && !group.isNightLight(), R.id.iv_three_color_change, R.mipmap.pair_code_select);
        tap(R.id.iv_electric_relay, KeyCode.SET_ELECTRIC_RELAY, 1, group::isElectricRelay, R.id.iv_electric_relay, R.mipmap.lightbulb01_icon);
        // Power was opened above and not closed on this page, so after pair code the power icon
        // still shows switch_select.
        tap(R.id.iv_check_code, KeyCode.PAIR_CODE, 1, () -> true, R.id.iv_power, R.mipmap.switch_select);
        // On this page the RGB-change button sends RGB_SLOW with argument 0 and sets rgbBtn.
        tap(R.id.iv_rgb_change, KeyCode.RGB_SLOW, 0, group::isRgbBtn, R.id.iv_rgb_change, R.mipmap.rgb_unselect);

        // buttons, rings and codes are parallel arrays: button i must send codes[i], set
        // colorSelect to i + 1 and light only ring i.
        int[] buttons = {R.id.iv_red, R.id.iv_green, R.id.iv_blue, R.id.iv_blue_light, R.id.iv_yellow, R.id.iv_pink};
        int[] rings = {R.id.bg_red, R.id.bg_green, R.id.bg_blue, R.id.bg_blue_light, R.id.bg_yellow, R.id.bg_pink};
        byte[] codes = {KeyCode.SET_COLOR_RED, KeyCode.SET_COLOR_GREEN, KeyCode.SET_COLOR_BLUE, KeyCode.SET_COLOR_BLUE_SHALLOW, KeyCode.SET_COLOR_YELLOW, KeyCode.SET_COLOR_PURPLE};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            assertSent(codes[i], 1, 0);
            assertEquals(i + 1, group.getColorSelect());
            for (int j = 0; j < rings.length; j++) {
                // Only the pressed button's ring may have a background; for i = 2 the expected
                // values are false, false, true, false, false, false.
                assertEquals("ring " + j + " after button " + i, i == j, page.findViewById(rings[j]).getBackground() != null);
            }
        }
    }

    @Test
    public void aPageWhoseViewIsMadeAgainRedrawsOnUpdates() {
        FragmentManager fragments = activity.getFragmentManager();
        // Set directly on the group, so no command is sent and only the update event can make the
        // pages show it.
        group.setPower(true);
        for (Fragment fragment : fragments.getFragments()) {
            // Detach and attach, each committed at once, make every page build its view again
            // before the event is posted.
            fragments.beginTransaction().detach(fragment).commitNow();
            fragments.beginTransaction().attach(fragment).commitNow();
        }
        EventBus.getDefault().post(new UpdateEvent());
        for (Fragment fragment : fragments.getFragments()) {
            // Points assertShows at each rebuilt view in turn.
            page = fragment.getView();
            assertShows(R.id.iv_power, R.mipmap.switch_select);
        }
    }

    /** Turns the pager to the item and returns the page it shows. */
    static View show(MainActivity activity, int item) {
        NoScrollViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(item);
        // Runs the pending main-looper work so the pager has turned and laid out the page before
        // its children are inspected.
        ShadowLooper.idleMainLooper();
        // Returns the first child that is VISIBLE after the turn.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** One row of a page's table: the click, the group's new state, what is shown, the command sent. */
    private void tap(int view, byte cmd, int arg, BooleanSupplier state, int shownView, int image) {
        page.findViewById(view).performClick();
        // The clicked view's resource name is the failure message, so a failing row names its
        // control.
        assertTrue(activity.getResources().getResourceEntryName(view), state.getAsBoolean());
        assertShows(shownView, image);
        // tap always expects an all-zero payload; controls that carry a value are checked with
        // assertSent directly.
        assertSent(cmd, arg, 0);
    }

    private void assertShows(int view, int image) {
        // Compares the resource id the ImageView's drawable was created from, not its pixels.
        assertEquals(activity.getResources().getResourceEntryName(view), image,
                shadowOf(((ImageView) page.findViewById(view)).getDrawable()).getCreatedFromResId());
    }

    /** A lift of the finger at (x, y) in the view. */
    private static void touch(View view, float x, float y) {
        // Down and up at one point, 50 ms apart, in the view's own coordinates because the events
        // go straight to it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A touch at the angle (degrees clockwise from three o'clock) around the view's centre. */
    private static void touchArc(View arc, double degrees) {
        double angle = Math.toRadians(degrees);
        // The radius is a quarter of the height; with a height of 400 and 45 degrees the touch is
        // about 70.7 px right and 70.7 px below the centre.
        float radius = arc.getHeight() / 4f;
        touch(arc, arc.getWidth() / 2f + radius * (float) Math.cos(angle), arc.getHeight() / 2f + radius * (float) Math.sin(angle));
    }

    /** A touch a quarter along the seek bar; returns the value it shows then. */
    private static int slide(SeekBar bar) {
        // A quarter of the way along the bar, halfway down its height.
        touch(bar, bar.getWidth() / 4f, bar.getHeight() / 2f);
        int value = bar.getProgress();
        // Rejects 0, so a bar that did not react fails here rather than in a later comparison.
        assertTrue(value > 0 && value < 500);
        return value;
    }

    private void assertSent(byte cmd, int arg, int value) {
        // Splits the value into its high byte (value >> 8) and its low byte, which the casts below
        // cut to eight bits; the first payload byte is always 0.
        assertSent(page, cmd, arg, 0, value >> 8, value);
    }

    /**
     * Checks the one command sent since the last look, read from its 10-byte packet: command,
     * argument and the three payload bytes (a value goes in the last two).
     */
    static void assertSent(View page, byte cmd, int arg, int p1, int p2, int p3) {
        // Must run before the read, for the reason given on stopSpin.
        stopSpin(page);
        List<byte[]> packets = TestSupport.advertised();
        // The look must return exactly ten entries, and only the tenth is checked.
        assertEquals(10, packets.size());
        byte[] packet = packets.get(9);
        // Compares command (byte 5), argument (byte 1) and payload (bytes 6 to 8) as one five-byte
        // array.
        assertArrayEquals(new byte[]{cmd, (byte) arg, (byte) p1, (byte) p2, (byte) p3},
                new byte[]{packet[5], packet[1], packet[6], packet[7], packet[8]});
    }

    /**
     * Stops the fan icon's endless spin, if the page has it: while it runs, Robolectric's stand-in
     * for view animations moves the clock on in long jumps, and TestSupport.advertised(), which
     * looks every 100 ms, would miss packets.
     */
    private static void stopSpin(View page) {
        // Only a page with a fan icon has an animation to clear; on other pages findViewById
        // returns null and nothing is done.
        View fan = page.findViewById(R.id.iv_fan);
        if (fan != null) {
            fan.clearAnimation();
        }
    }
}
