/*
 * Stores light groups in the LiteOrm database from DbManager and tracks the selected group in
 * memory. Query methods copy results into new lists, filtered by edit flag or by room id. Saves
 * delete and then re-insert rows and keep the selected group in step. getCanUseID finds the lowest
 * free id below 100. One shared instance comes from getInstance.
 */
package com.hf.ble_light.common.manage;

import com.hf.ble_light.common.model.Group;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class GroupManager {

    /**
     * Held only in memory, never stored. It is null until it is set or first read through
     * getmCurGroup.
     */
    private Group mCurGroup;

    /**
     * 单例模式创建
     */
    private GroupManager() {
    }

    private static volatile GroupManager instance;

    public static GroupManager getInstance() {
        if (instance == null) {
            synchronized (GroupManager.class) {
                if (instance == null) {
                    instance = new GroupManager();
                }
            }
        }
        return instance;
    }

    public Group getmCurGroup() {
        // Falls back to the first stored group, running the query twice. If the table is empty,
        // get(0) throws.
        if (mCurGroup == null) {
            setmCurGroup(getInfoList().get(0));
            return getInfoList().get(0);
        }
        return mCurGroup;
    }

    public void setmCurGroup(Group mCurGroup) {
        this.mCurGroup = mCurGroup;
    }

    /**
     * 删除所有分组信息
     */
    public void deleteInfo() {
        // Deletes every Group row but leaves mCurGroup as it was.
        DbManager.getInstance().getLiteOrm().delete(Group.class);
    }

    /**
     * 批量删除分组信息
     */
    public void deleteInfo(List<Group> list) {
        DbManager.getInstance().getLiteOrm().delete(list);
    }

    public void deleteInfo(Group group) {

        DbManager.getInstance().getLiteOrm().delete(group);
        // Requires a current group to be set first. Falls back to the first stored group, which
        // always exists: the "_all_" group is never deleted.
        if (mCurGroup.getId()==group.getId()){
            setmCurGroup(getInfoList().get(0));
        }
    }

    public void saveInfo(Group device) {

        // Deleting before saving replaces any stored row for this group. A saved copy of the
        // current group (renamed elsewhere) becomes current, so its next command keeps the change.
        DbManager.getInstance().getLiteOrm().delete(device);
        DbManager.getInstance().getLiteOrm().save(device);
        if (mCurGroup != null && mCurGroup.getId() == device.getId()) {
            setmCurGroup(device);
        }
    }

    public void saveInfoList(List<Group> devices) {

        // Replaces the rows the same way as saveInfo, but does not update mCurGroup.
        DbManager.getInstance().getLiteOrm().delete(devices);
        DbManager.getInstance().getLiteOrm().save(devices);
    }


    public ArrayList<Group> getInfoList() {

        ArrayList<Group> devices = new ArrayList<>();

        // DbManager returns null before BleApp exists; in that case this returns an empty list.
        if(DbManager.getInstance().getLiteOrm()!=null){
            devices.addAll(DbManager.getInstance().getLiteOrm().query(Group.class));
        }

        return devices;
    }

    public ArrayList<Group> getCanEditInfoList() {

        ArrayList<Group> devices = new ArrayList<>();

        if(DbManager.getInstance().getLiteOrm()!=null){
            // The string "isCanEdit" must match the column name LiteOrm uses for Group's edit
            // flag.
            QueryBuilder<Group> query = new QueryBuilder<>(Group.class)
                    .whereEquals("isCanEdit", true);

            devices.addAll(DbManager.getInstance().getLiteOrm().query(query));
        }

        return devices;
    }

    public ArrayList<Group> getInfoList(int roomId) {

        ArrayList<Group> devices = new ArrayList<>();

        if(DbManager.getInstance().getLiteOrm()!=null){
            QueryBuilder<Group> query = new QueryBuilder<>(Group.class)
                    .whereEquals("roomId", ""+roomId);

            devices.addAll(DbManager.getInstance().getLiteOrm().query(query));
        }

        return devices;
    }

    public ArrayList<Group> getInfoListNotAll(int roomId) {

        ArrayList<Group> listAll = new ArrayList<>();
        ArrayList<Group> listNotAll = new ArrayList<>();

        if(DbManager.getInstance().getLiteOrm()!=null){
            QueryBuilder<Group> query = new QueryBuilder<>(Group.class)
                    .whereEquals("roomId", ""+roomId);

            listAll.addAll(DbManager.getInstance().getLiteOrm().query(query));
        }

        for (Group group: listAll) {
            // Leaves out the "_all_" entry; each group's name must be non-null.
            if (!group.getName().equals("_all_")) {
                listNotAll.add(group);
            }
        }

        return listNotAll;
    }

    public int getCanUseID() {

        // Unlike the query methods, this has no null check, so it needs the database to be
        // available already.
        List<Group> groupList = DbManager.getInstance().getLiteOrm().query(Group.class);

        // Returns the smallest id from 0 to 99 that no stored group uses; for example, ids {0, 1,
        // 3} give 2. If all 100 ids are taken, the loop ends and 0 is returned even though 0 is in
        // use.
        for (int i = 0; i < 100; i++) {

            boolean isContain = false;
            for (Group group: groupList) {
                if (group.getId() == i){
                    isContain = true;
                    break;

                }
            }
            if (!isContain) {
                return i;
            }
        }
        return 0;
    }
}
