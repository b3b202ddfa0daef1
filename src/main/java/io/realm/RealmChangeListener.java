/*
 * Defines one callback method that receives the changed value of type T.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T data);
}
