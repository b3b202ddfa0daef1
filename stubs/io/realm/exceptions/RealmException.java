/*
 * Stand-in for Realm Java's io.realm.exceptions.RealmException (in-memory Realm engine in stubs/io/realm).
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
