package io.realm;

public interface RealmAsyncTask {
    /**
     * Check whether this operation is cancelled.
     *
     * @return {@code true} if this operation is cancelled, otherwise {@code false}.
     */
    boolean isCancelled();

    /**
     * Counterpart to isCancelled. The interface itself fixes no cancellation behavior.
     */
    void cancel();
}
