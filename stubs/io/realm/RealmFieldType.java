/*
 * Stand-in for Realm Java's io.realm.RealmFieldType: part of the in-memory Realm engine in
 * stubs/io/realm (Realm's native core can't load on a desktop JVM).
 */
package io.realm;

/** The kinds of column the engine stores. */
public enum RealmFieldType {
    INTEGER, STRING, OBJECT, LIST, STRING_LIST
}
