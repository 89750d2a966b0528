/*
 * Holds one LiteOrm database, named "HF_BLE_LIGHT", for the whole app. The nested holder class
 * creates the manager on the first getInstance call. getLiteOrm opens the database on its first
 * call once BleApp exists, and returns null before that.
 */
package com.hf.ble_light.common.manage;

import com.hf.ble_light.BleApp;
import com.litesuits.orm.LiteOrm;

public final class DbManager {

    private static class SimpleFactory {
        private static DbManager instance = new DbManager();
    }

    private LiteOrm liteOrm;

    public static DbManager getInstance() {
        return SimpleFactory.instance;
    }

    public LiteOrm getLiteOrm() {
        BleApp application = BleApp.getInstance();
        if (liteOrm == null && application != null) {
            liteOrm = LiteOrm.newSingleInstance(application, "HF_BLE_LIGHT");
            liteOrm.setDebugged(true);
        }
        return liteOrm;
    }

    boolean removeAll() {
        // The database is reopened right after deletion, so later getLiteOrm calls still get a
        // usable empty database.
        boolean deleteDatabase = getLiteOrm().deleteDatabase();
        getLiteOrm().openOrCreateDatabase();
        return deleteDatabase;
    }

}
