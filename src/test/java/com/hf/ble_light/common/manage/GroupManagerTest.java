/*
 * Checks how the GroupManager singleton stores groups: saving by id, the filtered list queries,
 * deleting with a fallback for the current group, and picking the next free id. setUp stores an
 * "_all_" group with id 0 that cannot be edited. The group helper saves each further group as an
 * editable RGB group with a fixed address, so every list in these tests starts with "_all_".
 */
package com.hf.ble_light.common.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.model.Group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupManagerTest {

    private GroupManager manager;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        manager = GroupManager.getInstance();
        group(0, "_all_", false);
    }

    @Test
    public void savingTwiceKeepsOneRowAndTheListsFilter() {
        // Saving the same id again under a new name updates the stored row instead of adding one,
        // so "Desk" is gone and only "Study" remains.
        Group desk = group(1, "Desk", true);
        desk.setName("Study");
        manager.saveInfo(desk);
        group(2, "Porch", true);

        assertEquals(Arrays.asList("_all_", "Study", "Porch"), names(manager.getInfoList()));
        // getCanEditInfoList leaves out "_all_" because setUp saved it with canEdit false.
        assertEquals(Arrays.asList("Study", "Porch"), names(manager.getCanEditInfoList()));
        // getInfoList(0) returns all three groups and getInfoList(1) none; getInfoListNotAll(0) is
        // the same selection as getInfoList(0) without "_all_".
        assertEquals(Arrays.asList("_all_", "Study", "Porch"), names(manager.getInfoList(0)));
        assertTrue(manager.getInfoList(1).isEmpty());
        assertEquals(Arrays.asList("Study", "Porch"), names(manager.getInfoListNotAll(0)));
    }

    @Test
    public void deletingTheCurrentGroupFallsBackToTheFirstStored() {
        Group desk = group(1, "Desk", true);
        Group porch = group(2, "Porch", true);
        manager.setmCurGroup(porch);
        // Deleting a group that is not the current one leaves the current group as it was.
        manager.deleteInfo(desk);
        assertEquals(Arrays.asList("_all_", "Porch"), names(manager.getInfoList()));
        assertEquals("Porch", manager.getmCurGroup().getName());

        // Deleting the current group makes the first stored group, "_all_", the current one.
        manager.deleteInfo(porch);
        assertEquals(Arrays.asList("_all_"), names(manager.getInfoList()));
        assertEquals("_all_", manager.getmCurGroup().getName());
    }

    @Test
    public void deletesAListAndAll() {
        List<Group> two = new ArrayList<>(Arrays.asList(group(1, "Desk", true), group(2, "Porch", true)));
        group(3, "Attic", true);
        manager.deleteInfo(two);
        assertEquals(Arrays.asList("_all_", "Attic"), names(manager.getInfoList()));

        // The no-argument deleteInfo removes every group, including "_all_".
        manager.deleteInfo();
        assertTrue(manager.getInfoList().isEmpty());
    }

    @Test
    public void nextFreeIdIsTheLowestUnused() {
        group(1, "Desk", true);
        group(3, "Porch", true);
        // With ids 0, 1 and 3 taken, the lowest gap, 2, is returned; once 2 is filled there is no
        // gap, so the next id is 4, one above the highest.
        assertEquals(2, manager.getCanUseID());
        group(2, "Attic", true);
        assertEquals(4, manager.getCanUseID());
    }

    /**
     * Saves right away, so each call also exercises saveInfo; every group gets type RGBLIGHT and
     * the same address.
     */
    private Group group(int id, String name, boolean canEdit) {
        Group group = new Group();
        group.setId(id);
        group.setName(name);
        group.setType(Group.TYPE.RGBLIGHT);
        group.setCanEdit(canEdit);
        group.setAddr("0102030405");
        manager.saveInfo(group);
        return group;
    }

    private static List<String> names(List<Group> groups) {
        List<String> names = new ArrayList<>();
        for (Group group : groups) {
            names.add(group.getName());
        }
        return names;
    }
}
