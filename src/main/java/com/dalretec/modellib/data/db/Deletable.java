package com.dalretec.modellib.data.db;

/**
 * A stored model that removes itself from its Realm together with the rows it owns (its links and
 * list entries). Call it on a managed object inside a write transaction.
 */
public interface Deletable {

    void delete();
}
