/*
 * Drives the add-device flow through real activities under Robolectric. The path runs from the
 * main screen's add tab to the type picker, then to the search screen that advertises a pairing
 * command, and ends at the dialog shown when the search runs out. A separate flow covers the room
 * picker, which returns a group name. setUp starts clean, stores isAgree as true and switches BLE
 * on so that pairing packets are advertised. Each screen is built from the intent its predecessor
 * started, so what each screen passes on is checked too.
 */
package com.hf.ble_light.modules.add;

import static com.hf.ble_light.TestSupport.click;
import static com.hf.ble_light.TestSupport.findEditText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ble_light.R;
import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.modules.add.activity.SearchDevActivity;
import com.hf.ble_light.modules.add.activity.SelectDevTypeActivity;
import com.hf.ble_light.modules.add.activity.SelectGroupActivity;
import com.hf.ble_light.modules.main.activity.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        SharedPreferencesUtil.keepShared("isAgree", true);
        TestSupport.bleOn();
    }

    @Test
    public void addingAFanLightPairsStoresItAndShowsItsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout tabs = main.get().findViewById(R.id.ly_group_list);
        // Before any device is added, index 1 is the tab that opens the type picker; after the
        // add, the new group takes index 1 and the strip grows to three.
        click(tabs.getChildAt(1));

        SelectDevTypeActivity type = Robolectric.buildActivity(SelectDevTypeActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Picking the fan-light tile and confirming finishes the picker and starts the search
        // screen with that choice.
        click(type.findViewById(R.id.rl_fan_light));
        shadowOf(type).clickMenuItem(R.id.ensure);
        assertTrue(type.isFinishing());

        SearchDevActivity search = Robolectric.buildActivity(SearchDevActivity.class,
                shadowOf(type).getNextStartedActivity()).setup().get();
        // Opening the search screen advertises a pairing command as ten alternating packets; the
        // short one is at index 1.
        List<byte[]> sent = TestSupport.advertised();
        assertEquals(10, sent.size());
        byte[] pair = sent.get(1);
        String addr = CommonUtil.getDevAddr();
        // The short pairing packet carries id 1, the id the new group is stored under, followed by
        // the first two bytes of the phone address parsed from its hex string.
        assertEquals(1, pair[2]);
        assertEquals(KeyCode.PAIR_CODE, pair[5]);
        assertArrayEquals(new byte[]{(byte) Integer.parseInt(addr.substring(0, 2), 16),
                (byte) Integer.parseInt(addr.substring(2, 4), 16)}, new byte[]{pair[3], pair[4]});

        // Confirming the end-of-search dialog stores the group with the id and address the pairing
        // used and finishes the search screen.
        tapAfterSearch(AlertDialog.BUTTON_POSITIVE);
        assertTrue(search.isFinishing());
        Group stored = GroupManager.getInstance().getInfoList().get(1);
        assertEquals(1, stored.getId());
        assertEquals(search.getString(R.string.text_tab_fanlight), stored.getName());
        assertEquals(Group.TYPE.FANLIGHT, stored.getType());
        assertEquals(addr, stored.getAddr());
        // Only the new group is editable, so the list of editable groups has a single entry.
        assertEquals(1, GroupManager.getInstance().getCanEditInfoList().size());

        // The tabs are checked after a stop and restart of the main screen; by then there are
        // three, with the fan-light name at index 1.
        main.pause().stop().restart().start().resume();
        assertEquals(3, tabs.getChildCount());
        assertEquals(main.get().getString(R.string.text_tab_fanlight),
                ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab)).getText().toString());
    }

    @Test
    public void eachTypeTileGivesItsTypeAndName() {
        // The three arrays are parallel: clicking tile i should store type i with name i.
        int[] tiles = {R.id.rl_rgb_light, R.id.rl_flood_light};
        Group.TYPE[] types = {Group.TYPE.RGBLIGHT, Group.TYPE.FLOODLIGHT};
        int[] names = {R.string.text_tab_rgblight, R.string.text_tab_floodlight};
        for (int i = 0; i < tiles.length; i++) {
            // Each round empties storage and stores "_all_" again, so the new group is always the
            // only editable one and getCanEditInfoList().get(0) returns it.
            GroupManager.getInstance().deleteInfo();
            saveAllGroup();
            SelectDevTypeActivity type = Robolectric.setupActivity(SelectDevTypeActivity.class);
            // The fan-light tile is clicked before the tested tile, so the later choice must
            // replace the earlier one.
            click(type.findViewById(R.id.rl_fan_light));
            click(type.findViewById(tiles[i]));
            shadowOf(type).clickMenuItem(R.id.ensure);
            Robolectric.buildActivity(SearchDevActivity.class, shadowOf(type).getNextStartedActivity()).setup();

            tapAfterSearch(AlertDialog.BUTTON_POSITIVE);
            Group stored = GroupManager.getInstance().getCanEditInfoList().get(0);
            assertEquals(types[i], stored.getType());
            assertEquals(type.getString(names[i]), stored.getName());
        }
    }

    @Test
    public void searchDialogRescanSendsAgainAndCancelLeavesWithoutStoring() {
        saveAllGroup();
        // The search screen is opened directly with type 1 in its intent, and the pairing packets
        // it sends on start are read and discarded before the rescan.
        SearchDevActivity search = Robolectric.buildActivity(SearchDevActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        TestSupport.advertised();

        // The neutral button rescans: ten more packets, again a pairing command for id 1, while
        // the screen stays open.
        tapAfterSearch(AlertDialog.BUTTON_NEUTRAL);
        List<byte[]> again = TestSupport.advertised();
        assertEquals(10, again.size());
        assertEquals(KeyCode.PAIR_CODE, again.get(1)[5]);
        assertEquals(1, again.get(1)[2]);
        assertFalse(search.isFinishing());

        // The negative button leaves without saving, so only "_all_" is stored.
        tapAfterSearch(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(search.isFinishing());
        assertEquals(1, GroupManager.getInstance().getInfoList().size());
    }

    @Test
    public void roomScreenHasTitleAndEnsureNeedsAPresetRoom() {
        SelectGroupActivity room = Robolectric.setupActivity(SelectGroupActivity.class);
        assertEquals(room.getString(R.string.text_add_dev),
                ((TextView) room.findViewById(R.id.top_title)).getText().toString());

        // Confirming before any room is chosen only shows a toast and keeps the screen open.
        shadowOf(room).clickMenuItem(R.id.ensure);
        assertEquals(room.getString(R.string.text_sel_group), ShadowToast.getTextOfLatestToast());
        assertFalse(room.isFinishing());

        int[] tiles = {R.id.ll_add_group_light1, R.id.ll_add_group_light2, R.id.ll_add_group_light3,
                R.id.ll_add_group_light4, R.id.ll_add_group_light5, R.id.ll_add_group_light6, R.id.ll_add_group_light7};
        int[] texts = {R.id.tv_add_group_light1, R.id.tv_add_group_light2, R.id.tv_add_group_light3,
                R.id.tv_add_group_light4, R.id.tv_add_group_light5, R.id.tv_add_group_light6, R.id.tv_add_group_light7};
        // Clicking a preset tile turns its own label white and every other label black, so only
        // one room is selected at a time; the last click, room 7, is the one returned.
        for (int i = 0; i < tiles.length; i++) {
            click(room.findViewById(tiles[i]));
            for (int j = 0; j < texts.length; j++) {
                assertEquals(i == j ? Color.WHITE : Color.BLACK,
                        ((TextView) room.findViewById(texts[j])).getCurrentTextColor());
            }
        }
        shadowOf(room).clickMenuItem(R.id.ensure);
        assertTrue(room.isFinishing());
        assertChosen(room, room.getString(R.string.text_room7));
    }

    @Test
    public void roomScreenRefusesAnEmptyCustomNameAndTakesAGivenOne() {
        SelectGroupActivity room = Robolectric.setupActivity(SelectGroupActivity.class);
        // Tile 8 opens a name dialog instead of selecting a preset; its field starts empty, and
        // confirming while it is empty only shows a toast.
        click(room.findViewById(R.id.ll_add_group_light8));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("", findEditText(dialog.getWindow().getDecorView()).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(room.getString(R.string.please_input_group_name), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        click(room.findViewById(R.id.ll_add_group_light8));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("Attic");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // No toast means the typed name was accepted, and the ensure item then returns it.
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(room).clickMenuItem(R.id.ensure);
        assertTrue(room.isFinishing());
        assertChosen(room, "Attic");
    }

    private static void assertChosen(SelectGroupActivity room, String groupName) {
        // The picker must finish with RESULT_OK and the chosen name in the groupName extra.
        assertEquals(Activity.RESULT_OK, shadowOf(room).getResultCode());
        assertEquals(groupName, shadowOf(room).getResultIntent().getStringExtra("groupName"));
    }

    private static void saveAllGroup() {
        // Stores the id-0 "_all_" group with the phone's address, so the group being added is
        // given id 1.
        Group all = new Group();
        all.setId(0);
        all.setName("_all_");
        all.setType(Group.TYPE.FANLIGHT);
        all.setAddr(CommonUtil.getDevAddr());
        GroupManager.getInstance().saveInfo(all);
    }

    /** Lets the 5 s search run out and taps the given button of the dialog that follows. */
    private static void tapAfterSearch(int button) {
        // The dialog that is already open is remembered so that it cannot pass as the one raised
        // when the search ends.
        Dialog before = ShadowDialog.getLatestDialog();
        // Advancing the main looper five seconds lets the search run out, and a new dialog must
        // then be showing.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        click(dialog.getButton(button));
    }
}
