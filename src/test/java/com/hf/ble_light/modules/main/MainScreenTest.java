/*
 * Runs MainActivity as a user would and checks the privacy dialog's agree, disagree and links, the
 * group tabs and their pages, the timer dialog and banner countdown, the skin choice, each menu
 * item, and the back button. Every test starts from TestSupport.freshStart. setUp installs a
 * SecurityManager that turns System.exit into an ExitException, so exitStatusOf can report the
 * exit status while the JVM keeps running; tearDown puts the previous manager back. Most tests
 * start through startAgreed to skip the privacy dialog. Screens the activity launches are built
 * from their intents by startedFrom. Sent commands are read from TestSupport.advertised, with the
 * command in byte 5 of entry 1. Native graphics mode gives the QR test a bitmap with real drawn
 * pixels.
 */
package com.hf.ble_light.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hf.ble_light.R;
import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.modules.add.activity.SelectDevTypeActivity;
import com.hf.ble_light.modules.main.activity.LanguageActivity;
import com.hf.ble_light.modules.main.activity.LocalWebActivity;
import com.hf.ble_light.modules.main.activity.MainActivity;
import com.hf.ble_light.modules.scan.activity.ShareQrcodeActivity;

import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's jobs as a user drives them: privacy dialog, group tabs, timer banner, menu
 * items (skins, clear device code, QR code, about screens) and back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * Kept so tearDown can restore it; otherwise the exit-throwing manager would stay installed
     * for every later test in the JVM.
     */
    private SecurityManager previousSecurityManager;

    /**
     * The app ends itself with System.exit: here that throws ExitException, and the JVM goes on.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        previousSecurityManager = System.getSecurityManager();
        // The empty checkPermission lets every other check pass, so only exits are stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throws in place of exiting, and the status is carried on the exception.
                throw new ExitException(status);
            }
        });
    }

    @After
    public void tearDown() {
        System.setSecurityManager(previousSecurityManager);
    }

    @Test
    public void privacyAgreeIsRememberedAndAsksThePermissions() {
        // isAgree is not set here, so the activity opens the privacy dialog.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();

        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted so its effects can be checked.
        ShadowLooper.idleMainLooper();

        assertFalse(privacy.isShowing());
        assertTrue(SharedPreferencesUtil.queryBooleanValue("isAgree"));
        // The last permission request must include fine location and audio recording; other
        // permissions may be in it too.
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)));
        // A second start must add no dialog: the latest dialog is still the first one, because the
        // agreement was stored.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(privacy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyDisagreeEndsTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();

        // The click and the looper run go inside exitStatusOf because the exit they lead to throws
        // ExitException.
        Integer status = exitStatusOf(() -> {
            privacy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
        });

        assertEquals(Integer.valueOf(0), status);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Disagreeing must not store the agreement.
        assertFalse(SharedPreferencesUtil.queryBooleanValue("isAgree"));
    }

    @Test
    public void privacyLinksOpenTheLocalPages() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // android.R.id.custom holds the dialog's custom view, where the link texts are found.
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);

        findText(content, activity.getString(R.string.text_privacy_policy)).performClick();
        assertEquals("file:///android_asset/privacy.html", webPage(startedFrom(activity, LocalWebActivity.class)));
        findText(content, activity.getString(R.string.text_user_agreement)).performClick();
        assertEquals("file:///android_asset/license.html", webPage(startedFrom(activity, LocalWebActivity.class)));
    }

    @Test
    public void tappingAGroupTabMakesItCurrentAndTurnsToItsPage() {
        // Saved before the activity starts, so its tab bar shows both groups, and only the
        // floodlight group is powered.
        Group all = group(0, "_all_", Group.TYPE.FANLIGHT);
        Group flood = group(1, "lighting lamp", Group.TYPE.FLOODLIGHT);
        flood.setPower(true);
        GroupManager.getInstance().saveInfo(all);
        GroupManager.getInstance().saveInfo(flood);
        MainActivity activity = startAgreed();
        // Before the tap, the floodlight tab is unselected and page 0 shows power off.
        assertEquals(R.mipmap.tab_light_unselect, resId(((ImageView) tab(activity, 1).findViewById(R.id.iv_tab)).getDrawable()));
        assertEquals(R.mipmap.switch_unselect, resId(((ImageView) page(activity, 0).findViewById(R.id.iv_power)).getDrawable()));

        tab(activity, 1).performClick();
        ShadowLooper.idleMainLooper();

        // The tapped group, id 1, becomes current; the pager stays at item 0, the floodlight page,
        // which now shows that group's power as on.
        assertEquals(1, GroupManager.getInstance().getmCurGroup().getId());
        assertEquals(R.mipmap.tab_light_select, resId(((ImageView) tab(activity, 1).findViewById(R.id.iv_tab)).getDrawable()));
        assertEquals(R.mipmap.fan_light_icon, resId(((ImageView) tab(activity, 0).findViewById(R.id.iv_tab)).getDrawable()));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(R.mipmap.switch_select, resId(((ImageView) page(activity, 0).findViewById(R.id.iv_power)).getDrawable()));
    }

    @Test
    public void whatAPageSetHoldsOverTabsAndAnotherScreen() {
        TestSupport.bleOn();
        GroupManager.getInstance().saveInfo(group(0, "_all_", Group.TYPE.FANLIGHT));
        GroupManager.getInstance().saveInfo(group(1, "lighting lamp", Group.TYPE.FLOODLIGHT));
        SharedPreferencesUtil.keepShared("isAgree", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Turns the _all_ group on from the fan-light page; the next line empties the advertised
        // record so the later read sees only the CLOSE command.
        page(activity, 1).findViewById(R.id.iv_power).performClick();
        TestSupport.advertised();

        tab(activity, 1).performClick();
        tab(activity, 0).performClick();
        // Pausing and resuming the activity after the two tab taps checks that the power state
        // survives leaving the screen.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();

        assertEquals(R.mipmap.switch_select, resId(((ImageView) page(activity, 1).findViewById(R.id.iv_power)).getDrawable()));
        page(activity, 1).findViewById(R.id.iv_power).performClick();
        // A second tap sends CLOSE, so the page still held the group as powered on.
        assertEquals(KeyCode.CLOSE, TestSupport.advertised().get(1)[5]);
    }

    @Test
    public void clockDialogSendsTheTimerAndTheBannerCountsDownUntilTapped() {
        TestSupport.bleOn();
        MainActivity activity = startAgreed();
        View banner = activity.findViewById(R.id.rl_timer);
        TextView timer = activity.findViewById(R.id.tv_timer);

        setClock(activity, 1, 30);
        byte[] sent = TestSupport.advertised().get(1);
        // Byte 1 of the timer packet is 0x02, and the payload is hour, minute, 0.
        assertEquals(0x02, sent[1]);
        assertEquals(KeyCode.SET_TIMER, sent[5]);
        assertEquals(Arrays.toString(new byte[]{1, 30, 0}), Arrays.toString(Arrays.copyOfRange(sent, 6, 9)));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner text is cancel_timer filled with " (01:30", then ")" appended.
        assertEquals(activity.getString(R.string.cancel_timer, " (01:30") + ")", timer.getText().toString());

        // One minute of looper time takes 01:30 to 01:29, so the banner counts in hours and
        // minutes.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.cancel_timer, " (01:29") + ")", timer.getText().toString());

        // Tapping the banner hides it and sends CANCEL_TIME.
        banner.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(KeyCode.CANCEL_TIME, TestSupport.advertised().get(1)[5]);
    }

    @Test
    public void personalDressGreenShowsGreenIconsAndPinkRestoresThem() {
        MainActivity activity = startAgreed();

        // Position 0 is the green skin and position 1 the pink one; the floodlight tile's icon on
        // the add-device screen shows which skin is in use.
        chooseSkin(activity, 0);
        assertEquals(R.mipmap.tab_light_select_green, resId(floodTileIcon(activity)));
        chooseSkin(activity, 1);
        assertEquals(R.mipmap.tab_light_select, resId(floodTileIcon(activity)));
    }

    @Test
    public void clearDevCodeSendsIt() {
        TestSupport.bleOn();
        MainActivity activity = startAgreed();

        // The menu item alone sends the command; no dialog is confirmed first.
        shadowOf(activity).clickMenuItem(R.id.clear_dev_code);

        assertEquals(KeyCode.CLEAR_DEV_CODE, TestSupport.advertised().get(1)[5]);
    }

    @Test
    public void myQrCodeShowsThePhonesAddress() throws Exception {
        MainActivity activity = startAgreed();

        shadowOf(activity).clickMenuItem(R.id.my_qrcode);
        ShareQrcodeActivity share = startedFrom(activity, ShareQrcodeActivity.class);

        // The code is read back from the shared screen's ImageView as a bitmap and decoded with
        // ZXing.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_share_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the ARGB pixels row by row into the array that RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // A drawn code, not a photo: without PURE_BARCODE the finder misreads a few addresses.
        assertEquals("$123456#" + CommonUtil.getDevAddr(),
                new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }

    @Test
    public void voiceAboutPrivacyAndAboutOpenTheirScreens() {
        MainActivity activity = startAgreed();

        shadowOf(activity).clickMenuItem(R.id.voice_about);
        // The voice item opens LanguageActivity titled text_voice_about; privacy and about both
        // open LocalWebActivity with different titles and pages.
        assertEquals(activity.getString(R.string.text_voice_about), title(startedFrom(activity, LanguageActivity.class)));
        shadowOf(activity).clickMenuItem(R.id.privacy);
        LocalWebActivity privacy = startedFrom(activity, LocalWebActivity.class);
        assertEquals(activity.getString(R.string.text_privacy), title(privacy));
        assertEquals("file:///android_asset/privacy.html", webPage(privacy));
        shadowOf(activity).clickMenuItem(R.id.about);
        LocalWebActivity about = startedFrom(activity, LocalWebActivity.class);
        assertEquals(activity.getString(R.string.text_about), title(about));
        assertEquals("file:///android_asset/license.html", webPage(about));
    }

    @Test
    public void backOnceToastsAndTwiceEndsTheApp() {
        MainActivity activity = startAgreed();

        // The first press only shows the exit_app toast.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press straight after exits with status 0 and finishes the activity.
        assertEquals(Integer.valueOf(0), exitStatusOf(activity::onBackPressed));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timerAtOneMinuteHidesOnTheNextTickAndANewTimerReplacesTheCountdown() {
        MainActivity activity = startAgreed();
        View banner = activity.findViewById(R.id.rl_timer);
        TextView timer = activity.findViewById(R.id.tv_timer);

        setClock(activity, 1, 30);
        // The 00:02 timer replaces the 01:30 one, so the following ticks count down from 00:02.
        setClock(activity, 0, 2);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.cancel_timer, " (00:01") + ")", timer.getText().toString());

        // At 00:01 the next tick hides the banner.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());
        // A minute later the banner is still hidden, so the replaced 01:30 countdown does not
        // bring it back.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void backAgainAfterTwoSecondsOnlyToastsAgain() throws Exception {
        MainActivity activity = startAgreed();

        activity.onBackPressed();
        // Sleeps 2.1 s of real time, so the second press falls outside the two seconds the test
        // name refers to.
        Thread.sleep(2100);
        // Counted after the first press, so the assertion below sees exactly one new toast.
        int toasts = ShadowToast.shownToastCount();

        activity.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static MainActivity startAgreed() {
        SharedPreferencesUtil.keepShared("isAgree", true);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static Group group(int id, String name, Group.TYPE type) {
        Group group = new Group();
        group.setId(id);
        group.setName(name);
        group.setType(type);
        // Each group carries the phone's own address from CommonUtil.getDevAddr.
        group.setAddr(CommonUtil.getDevAddr());
        return group;
    }

    private static View tab(MainActivity activity, int index) {
        // Tabs are the children of ly_group_list in order; floodTileIcon treats the last child as
        // the one that opens the add-device screen.
        return ((LinearLayout) activity.findViewById(R.id.ly_group_list)).getChildAt(index);
    }

    /** The view of the pager's page at index (0 floodlight, 1 fan light, 2 RGB). */
    private static View page(MainActivity activity, int index) {
        // FragmentPagerAdapter tags each page's fragment as "android:switcher:" plus the pager's
        // view id, a colon and the page index.
        return activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index).getView();
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Sets the fan-light page's clock dialog to hour:minute and confirms it. */
    private static void setClock(MainActivity activity, int hour, int minute) {
        page(activity, 1).findViewById(R.id.iv_timer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first child of the dialog's custom view holds the pickers: child 0 sets the hour and
        // child 2 the minute, and child 1 is left alone.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) pickers.getChildAt(0)).setValue(hour);
        ((NumberPicker) pickers.getChildAt(2)).setValue(minute);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the confirm's posted work run, so the packet is sent and the banner updated before
        // the caller checks them.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the skin at position in the personal dress list, then opens the add-device screen. */
    private static void chooseSkin(MainActivity activity, int position) {
        shadowOf(activity).clickMenuItem(R.id.personal_dress);
        // Clicks the list row at position in the skin dialog.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(position);
        ShadowLooper.idleMainLooper();
    }

    private static Drawable floodTileIcon(MainActivity activity) {
        LinearLayout tabs = activity.findViewById(R.id.ly_group_list);
        // The last tab starts SelectDevTypeActivity, whose flood-light text has an icon as its
        // first compound drawable (index 0).
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        SelectDevTypeActivity select = startedFrom(activity, SelectDevTypeActivity.class);
        return ((TextView) select.findViewById(R.id.tv_flood_light)).getCompoundDrawables()[0];
    }

    /** Starts the activity that from asked to start, which must be of the given class. */
    private static <T extends Activity> T startedFrom(Activity from, Class<T> type) {
        // Takes the next intent the activity asked to start and fails if it is not for the given
        // class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the new activity from that same intent, so any extras it carries reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.top_title)).getText().toString();
    }

    private static String webPage(Activity activity) {
        // Reads the last URL the WebView was asked to load.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Searches depth first and returns the first TextView whose text matches character by
     * character, or null if none does.
     */
    private static View findText(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs action; returns the status the app exited with, or null if it did not exit. */
    private static Integer exitStatusOf(Runnable action) {
        // Returns null when the action ends without an exit.
        try {
            action.run();
            return null;
        } catch (RuntimeException e) {
            // The ExitException can arrive wrapped in other exceptions, so the whole cause chain
            // is searched; any other failure is rethrown unchanged.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitException) {
                    return ((ExitException) t).status;
                }
            }
            throw e;
        }
    }

    /**
     * Extends SecurityException, so it is unchecked and can pass out through System.exit callers
     * that do not declare it.
     */
    private static final class ExitException extends SecurityException {
        final int status;

        ExitException(int status) {
            this.status = status;
        }
    }
}
