/*
 * Routes the Realm engine's per-class work for six model classes to the static methods of their
 * generated proxies. A schema map is built once at class load, and getModelClasses and
 * getExpectedObjectSchemaInfoMap both hand out that same map, so every caller sees the same
 * classes in the same order. Each dispatch method tests the class in one fixed order and sends
 * anything that matches none of the first five to DynamicResultRealmProxy. newInstance is the only
 * method with shared state: it fills the object context before building a proxy and empties it
 * afterwards.
 */
package io.realm;

import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.ContentBlock;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.dynamic.BlogList;
import com.dalretec.modellib.data.model.dynamic.DynamicInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Joins each model class that has a generated proxy to that proxy's static methods, under the
 * names each proxy uses. Models without a proxy are stored by the engine from their fields.
 */
@SuppressWarnings("unchecked")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Keys are the model classes and values are the schemas their proxies expect; the key set
     * doubles as the list of managed classes.
     */
    private static final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemas;
    static {
        // LinkedHashMap keeps insertion order, so iteration runs from ContentBlock through to
        // BlogList exactly as the puts below are written.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new LinkedHashMap<>();
        // Each value comes from the proxy class paired with the key, even where the two names
        // differ, such as AccountExtra with InitConfigRealmProxy.
        map.put(ContentBlock.class, BannerInfoRealmProxy.getSchemaInfo());
        map.put(ProductList.class, QuickListResultRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserInfo.class, UserInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccountExtra.class, InitConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DynamicInfo.class, DynamicInfoRealmProxy.getSchemaInfo());
        map.put(BlogList.class, DynamicResultRealmProxy.getExpectedObjectSchemaInfo());
        // Wrapping the map means neither this map nor the key set returned from it can be changed
        // by callers.
        schemas = Collections.unmodifiableMap(map);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns a view of the same unmodifiable map, not a copy.
        return schemas.keySet();
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return schemas;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Uses exact class identity rather than instanceof, so only the exact class matches; any
        // other class, BlogList included, falls through to the last return.
        if (clazz == ContentBlock.class) {
            return BannerInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz == ProductList.class) {
            return QuickListResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz == UserInfo.class) {
            return UserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz == AccountExtra.class) {
            return InitConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz == DynamicInfo.class) {
            return DynamicInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        // Fallback for every class not matched above.
        return DynamicResultRealmProxy.createColumnInfo(schemaInfo);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is reused, not created per call, so it must be emptied once the proxy
        // is built.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before the proxy constructor runs, so the new proxy is built with this realm,
            // row, column info and field exclusions in place.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz == ContentBlock.class) {
                // The cast checks that the proxy really is an instance of the requested class.
                return clazz.cast(new BannerInfoRealmProxy());
            } else if (clazz == ProductList.class) {
                return clazz.cast(new QuickListResultRealmProxy());
            } else if (clazz == UserInfo.class) {
                return clazz.cast(new UserInfoRealmProxy());
            } else if (clazz == AccountExtra.class) {
                return clazz.cast(new InitConfigRealmProxy());
            } else if (clazz == DynamicInfo.class) {
                return clazz.cast(new DynamicInfoRealmProxy());
            }
            return clazz.cast(new DynamicResultRealmProxy());
        } finally {
            // Runs even when a constructor or cast throws, so the next call never starts with this
            // call's row and realm left in the context.
            objectContext.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // instanceof also matches subclasses, so the first test that fits wins; reordering matters
        // only if one model class extends another.
        if (obj instanceof ContentBlock) {
            return (E) BannerInfoRealmProxy.copyOrUpdate(realm, (ContentBlock) obj, update, cache);
        } else if (obj instanceof ProductList) {
            return (E) QuickListResultRealmProxy.copyOrUpdate(realm, (ProductList) obj, update, cache);
        } else if (obj instanceof UserInfo) {
            return (E) UserInfoRealmProxy.copyOrUpdate(realm, (UserInfo) obj, update, cache);
        } else if (obj instanceof AccountExtra) {
            return (E) InitConfigRealmProxy.copyOrUpdate(realm, (AccountExtra) obj, update, cache);
        } else if (obj instanceof DynamicInfo) {
            return (E) DynamicInfoRealmProxy.copyOrUpdate(realm, (DynamicInfo) obj, update, cache);
        }
        // Any object that is not one of the first five types is cast to BlogList here, and a
        // ClassCastException follows if it is not a BlogList either.
        return (E) DynamicResultRealmProxy.copyOrUpdate(realm, (BlogList) obj, update, cache);
    }

    @Override
    public long insert(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The long result and the cache are passed straight through; this method adds no logic
        // beyond choosing the proxy.
        if (obj instanceof ContentBlock) {
            return BannerInfoRealmProxy.insert(realm, (ContentBlock) obj, cache);
        } else if (obj instanceof ProductList) {
            return QuickListResultRealmProxy.insert(realm, (ProductList) obj, cache);
        } else if (obj instanceof UserInfo) {
            return UserInfoRealmProxy.insert(realm, (UserInfo) obj, cache);
        } else if (obj instanceof AccountExtra) {
            return InitConfigRealmProxy.insert(realm, (AccountExtra) obj, cache);
        } else if (obj instanceof DynamicInfo) {
            return DynamicInfoRealmProxy.insert(realm, (DynamicInfo) obj, cache);
        }
        return DynamicResultRealmProxy.insert(realm, (BlogList) obj, cache);
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Uses the same test order as insert, so one object always reaches the same proxy for both
        // plain and update inserts.
        if (obj instanceof ContentBlock) {
            return BannerInfoRealmProxy.insertOrUpdate(realm, (ContentBlock) obj, cache);
        } else if (obj instanceof ProductList) {
            return QuickListResultRealmProxy.insertOrUpdate(realm, (ProductList) obj, cache);
        } else if (obj instanceof UserInfo) {
            return UserInfoRealmProxy.insertOrUpdate(realm, (UserInfo) obj, cache);
        } else if (obj instanceof AccountExtra) {
            return InitConfigRealmProxy.insertOrUpdate(realm, (AccountExtra) obj, cache);
        } else if (obj instanceof DynamicInfo) {
            return DynamicInfoRealmProxy.insertOrUpdate(realm, (DynamicInfo) obj, cache);
        }
        return DynamicResultRealmProxy.insertOrUpdate(realm, (BlogList) obj, cache);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // currentDepth and maxDepth are passed on unchanged, so how deep linked objects are copied
        // is left entirely to the chosen proxy.
        if (realmObject instanceof ContentBlock) {
            return (E) BannerInfoRealmProxy.createDetachedCopy((ContentBlock) realmObject, currentDepth, maxDepth, cache);
        } else if (realmObject instanceof ProductList) {
            return (E) QuickListResultRealmProxy.createDetachedCopy((ProductList) realmObject, currentDepth, maxDepth, cache);
        } else if (realmObject instanceof UserInfo) {
            return (E) UserInfoRealmProxy.createDetachedCopy((UserInfo) realmObject, currentDepth, maxDepth, cache);
        } else if (realmObject instanceof AccountExtra) {
            return (E) InitConfigRealmProxy.createDetachedCopy((AccountExtra) realmObject, currentDepth, maxDepth, cache);
        } else if (realmObject instanceof DynamicInfo) {
            return (E) DynamicInfoRealmProxy.createDetachedCopy((DynamicInfo) realmObject, currentDepth, maxDepth, cache);
        }
        return (E) DynamicResultRealmProxy.createDetachedCopy((BlogList) realmObject, currentDepth, maxDepth, cache);
    }
}
