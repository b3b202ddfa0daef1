/*
 * Stand-in for Realm Java's io.realm.RealmModel (Realm's native core can't load on a desktop JVM):
 * the marker interface of the in-memory Realm engine in stubs/io/realm.
 */
package io.realm;

public interface RealmModel {
}
