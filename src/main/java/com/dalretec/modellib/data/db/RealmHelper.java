/*
 * Opens the default Realm on the first call and returns that same instance every time after.
 */
package com.dalretec.modellib.data.db;

import io.realm.Realm;

/**
 * UI 线程上长期打开的 Realm 实例，第一次使用时打开，调用方不关闭它
 */
public class RealmHelper {

    private static Realm realm;

    public static Realm getInstance() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }
}
