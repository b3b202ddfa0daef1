package io.realm;

import com.dalretec.modellib.data.model.Product2;

/**
 * Accessor pair for the "data" list. ck implements it, and static helpers cast to it.
 */
public interface cl {

    RealmList<Product2> AI();

    void k(RealmList<Product2> value);

}
