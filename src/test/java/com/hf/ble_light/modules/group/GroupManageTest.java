/*
 * Tests the group management screen, opened from the main screen's menu: its list, the edit panel
 * of each row, renaming and deleting. setUp saves two editable floodlight groups, Desk (id 1) and
 * Porch (id 2), after MainActivity starts and before the menu item is clicked, so the screen lists
 * exactly those two. The helpers reach rows through the RecyclerView and reach a dialog's EditText
 * through its custom content area. Every change is checked both in GroupManager's storage and in
 * the name the row shows.
 */
package com.hf.ble_light.modules.group;

import static com.hf.ble_light.TestSupport.click;
import static com.hf.ble_light.TestSupport.findEditText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.ble_light.R;
import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.modules.group.activity.GroupManageActivity;
import com.hf.ble_light.modules.main.activity.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {

    /**
     * The management screen built in setUp from the intent the menu click started; every helper
     * reads its rows.
     */
    private GroupManageActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        SharedPreferencesUtil.keepShared("isAgree", true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        saveGroup(1, "Desk");
        saveGroup(2, "Porch");
        shadowOf(main).clickMenuItem(R.id.group_manager);
        screen = Robolectric.buildActivity(GroupManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheDeviceGroupsAndARowTogglesItsEditPanel() {
        // Rows follow storage order, so Desk is row 0 and Porch is row 1.
        assertEquals(2, rows().getChildCount());
        assertEquals("Desk", name(0));
        assertEquals("Porch", name(1));

        View panel = row(0).findViewById(R.id.ly_edit);
        assertEquals(View.GONE, panel.getVisibility());
        // Tapping a row's main view toggles only that row's edit panel; row 1 stays hidden, and a
        // second tap hides row 0's panel again.
        click(row(0).findViewById(R.id.main_view));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.ly_edit).getVisibility());
        click(row(0).findViewById(R.id.main_view));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void renameRefusesAnEmptyNameAndSavesAnother() {
        // Both the empty and the all-blank name are refused. Each attempt leaves Porch stored
        // under its old name, and each dialog opens prefilled with it.
        for (String empty : new String[]{"", "   "}) {
            AlertDialog dialog = openRename(1);
            assertEquals("Porch", field(dialog).getText().toString());
            field(dialog).setText(empty);
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(screen.getString(R.string.please_input_group_name), ShadowToast.getTextOfLatestToast());
            assertEquals("Porch", GroupManager.getInstance().getCanEditInfoList().get(1).getName());
        }

        // Porch is made the current group so that the command built below belongs to it.
        GroupManager.getInstance().setmCurGroup(GroupManager.getInstance().getCanEditInfoList().get(1));
        AlertDialog dialog = openRename(1);
        field(dialog).setText("Garden");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // A command for the renamed current group stores it without undoing the rename.
        MsgGenerator.getInstance().msgPacker(KeyCode.OPEN, (byte) 1, new byte[3]);
        // There are still two editable groups after the command, and the new name shows both in
        // storage and in the row.
        List<Group> stored = GroupManager.getInstance().getCanEditInfoList();
        assertEquals(2, stored.size());
        assertEquals("Garden", stored.get(1).getName());
        assertEquals("Garden", name(1));
    }

    @Test
    public void deletesOnlyAfterConfirming() {
        click(row(0).findViewById(R.id.ly_del));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirmation deletes nothing from storage or from the list.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, GroupManager.getInstance().getCanEditInfoList().size());
        assertEquals(2, rows().getChildCount());

        click(row(0).findViewById(R.id.ly_del));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes Desk, and the list shrinks to match, leaving Porch in row 0.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        List<Group> stored = GroupManager.getInstance().getCanEditInfoList();
        assertEquals(1, stored.size());
        assertEquals("Porch", stored.get(0).getName());
        assertEquals(1, rows().getChildCount());
        assertEquals("Porch", name(0));
    }

    private AlertDialog openRename(int position) {
        // Expands the row, taps its rename control and returns the newest dialog, which is the
        // rename dialog.
        click(row(position).findViewById(R.id.main_view));
        click(row(position).findViewById(R.id.ly_edit_name));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private ViewGroup rows() {
        return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.recyclerview)).getChildAt(0);
    }

    private View row(int position) {
        return rows().getChildAt(position);
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_group_name)).getText().toString();
    }

    private static EditText field(AlertDialog dialog) {
        // The EditText is looked up only inside the dialog's custom view area.
        ViewGroup content = dialog.findViewById(android.R.id.custom);
        return findEditText(content);
    }

    private static void saveGroup(int id, String name) {
        // Floodlight groups with canEdit true and the same address, so the management screen can
        // list and change them.
        Group group = new Group();
        group.setId(id);
        group.setName(name);
        group.setType(Group.TYPE.FLOODLIGHT);
        group.setCanEdit(true);
        group.setAddr("0102030405");
        GroupManager.getInstance().saveInfo(group);
    }
}
