package io.realm;

/**
 * Callback with one method that receives a value of type T.
 */
public interface cp<T> {
    void cp(T data);
}
