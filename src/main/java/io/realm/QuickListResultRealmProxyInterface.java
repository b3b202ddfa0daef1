package io.realm;

import com.dalretec.modellib.data.model.Product2;

/**
 * The "data" list accessors, which the proxy implements and static helpers cast to.
 */
public interface QuickListResultRealmProxyInterface {

    RealmList<Product2> AI();

    void k(RealmList<Product2> value);

}
