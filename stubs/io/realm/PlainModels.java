/*
 * Part of the in-memory Realm engine in stubs/io/realm (a stand-in for Realm Java, whose native core
 * can't load on a desktop JVM). Stores the models that have no generated proxy from their own
 * fields, as Realm's annotation processor would lay them out: every non-static, non-transient field
 * is a column named as the field (@PrimaryKey marks the key), links to other models hold their row
 * keys, RealmLists of models hold row keys and RealmLists of values hold the values. A model read
 * back is bound to its row (its ProxyState in RealmObject), with its fields filled from the row and
 * its RealmLists managed views of the row's lists. The proxies that the generated code calls for
 * these models (GalleryItemRealmProxy, UserTuhaoRealmProxy, ...) hand their work on to this class.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlainModels {
    private static final Map<Class<?>, List<Field>> fieldsByClass = new ConcurrentHashMap<>();

    private PlainModels() {
    }

    // ---- schema ----

    /** The stored fields of a model class, in column order. */
    private static List<Field> fields(Class<?> clazz) {
        return fieldsByClass.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            // Superclass fields come first in column order, because each level's fields are added
            // at index 0. Realm itself rejects model classes that extend anything but RealmObject,
            // so this walk accepts models that Realm would not build.
            for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                List<Field> declared = new ArrayList<>();
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Only static, transient and synthetic fields are skipped. A field marked
                    // @Ignore is still taken as a column here, unlike Realm, which leaves @Ignore
                    // fields unstored.
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        declared.add(field);
                    }
                }
                fields.addAll(0, declared);
            }
            return Collections.unmodifiableList(fields);
        });
    }

    private static Class<?> elementClass(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    /**
     * Only String, int, long, Integer, Long, model links and RealmLists of models or Strings are
     * mapped. Any other field type, such as boolean, double or Date, which Realm does store,
     * throws IllegalStateException here.
     */
    private static RealmFieldType typeOf(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return RealmFieldType.STRING;
        } else if (type == int.class || type == long.class || type == Integer.class || type == Long.class) {
            return RealmFieldType.INTEGER;
        } else if (RealmModel.class.isAssignableFrom(type)) {
            return RealmFieldType.OBJECT;
        } else if (type == RealmList.class && RealmModel.class.isAssignableFrom(elementClass(field))) {
            return RealmFieldType.LIST;
        } else if (type == RealmList.class && elementClass(field) == String.class) {
            return RealmFieldType.STRING_LIST;
        }
        throw new IllegalStateException("Field '" + field.getName() + "' of " + field.getDeclaringClass().getSimpleName()
                + " has a type this engine doesn't store: " + field.getGenericType());
    }

    static OsObjectSchemaInfo schemaOf(Class<? extends RealmModel> clazz) {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(clazz.getSimpleName(), fields(clazz).size(), 0);
        for (Field field : fields(clazz)) {
            RealmFieldType type = typeOf(field);
            if (type == RealmFieldType.OBJECT) {
                builder.addPersistedLinkProperty(field.getName(), type, field.getType().getSimpleName());
            } else if (type == RealmFieldType.LIST) {
                builder.addPersistedLinkProperty(field.getName(), type, elementClass(field).getSimpleName());
            } else if (type == RealmFieldType.STRING_LIST) {
                builder.addPersistedValueListProperty(field.getName(), type, false);
            } else {
                builder.addPersistedProperty(field.getName(), type, field.isAnnotationPresent(PrimaryKey.class), false,
                        field.getType().isPrimitive());
            }
        }
        return builder.build();
    }

    // ---- writing ----

    public static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        return write(realm, object, false, cache);
    }

    public static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        return write(realm, object, true, cache);
    }

    @SuppressWarnings("unchecked")
    private static long write(Realm realm, RealmModel object, boolean update, Map<RealmModel, Long> cache) {
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        if (RealmObject.isManaged(object) && RealmObject.proxyStateOf(object).getRealm$realm().getPath().equals(realm.getPath())) {
            return RealmObject.proxyStateOf(object).getRow$realm().getIndex();
        }
        Table table = realm.getTable(object.getClass());
        List<Field> fields = fields(object.getClass());
        long pkColumn = table.getPrimaryKeyColumn();
        long rowKey;
        if (pkColumn == Table.NO_MATCH) {
            rowKey = table.createRow();
        } else {
            Object pk = read(fields.get((int) pkColumn), object);
            rowKey = update ? table.findFirst(pkColumn, cell(pk)) : Table.NO_MATCH;
            if (rowKey == Table.NO_MATCH) {
                rowKey = table.createRowWithPrimaryKey(pk);
            }
        }
        cache.put(object, rowKey);
        for (int i = 0; i < fields.size(); i++) {
            if (i == pkColumn) {
                continue;
            }
            Field field = fields.get(i);
            Object value = read(field, object);
            switch (typeOf(field)) {
                case OBJECT:
                    table.set(i, rowKey, value == null ? null : realm.insert((RealmModel) value, update, cache));
                    break;
                case LIST:
                case STRING_LIST:
                    OsList list = new OsList(table.getUncheckedRow(rowKey), i);
                    list.removeAll();
                    if (value != null) {
                        for (Object element : (List<Object>) value) {
                            list.insert(list.size(), element instanceof RealmModel
                                    ? realm.insert((RealmModel) element, update, cache) : cell(element));
                        }
                    }
                    break;
                default:
                    table.set(i, rowKey, cell(value));
            }
        }
        return rowKey;
    }

    /** Whole numbers are stored as Long. */
    private static Object cell(Object value) {
        if (value instanceof Integer) {
            return ((Number) value).longValue();
        }
        return value;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void assign(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** copyToRealm (update false: a taken primary key throws) or copyToRealmOrUpdate: the managed object. */
    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (E) cached;
        }
        long rowKey = realm.insert(object, update, new IdentityHashMap<RealmModel, Long>());
        E managed = realm.get((Class<E>) object.getClass(), rowKey, false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) managed);
        return managed;
    }

    // ---- reading ----

    /** A new instance of the model bound to the row, its fields filled from it. */
    static <E extends RealmModel> E bind(Class<E> clazz, BaseRealm realm, Row row) {
        E object = newInstance(clazz);
        ProxyState<?> state = RealmObject.proxyStateOf(object);
        state.setRealm$realm(realm);
        state.setRow$realm(row);
        state.setConstructionFinished();
        if (!row.isValid()) {
            return object;
        }
        List<Field> fields = fields(clazz);
        Table table = row.getTable();
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            Object value = table.get(i, row.getIndex());
            switch (typeOf(field)) {
                case OBJECT:
                    value = value == null ? null
                            : realm.get(field.getType().asSubclass(RealmModel.class), (Long) value, false, Collections.<String>emptyList());
                    break;
                case LIST:
                case STRING_LIST:
                    value = new RealmList<>(elementClass(field), new OsList(row, i), realm);
                    break;
                default:
                    value = fromCell(field.getType(), value);
            }
            assign(field, object, value);
        }
        return object;
    }

    private static Object fromCell(Class<?> type, Object value) {
        if (value == null) {
            return type.isPrimitive() ? fromCell(type, 0L) : null;
        }
        return type == int.class || type == Integer.class ? (Object) ((Number) value).intValue() : value;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A RealmObject needs a no-arg constructor: " + clazz.getName(), e);
        }
    }

    /** An unmanaged copy down to maxDepth (links below it are null), as the generated proxies make. */
    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        if (cached != null && currentDepth >= cached.minDepth) {
            return (E) cached.object;
        }
        E copy = cached != null ? (E) cached.object : (E) newInstance(realmObject.getClass());
        if (cached == null) {
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
        } else {
            cached.minDepth = currentDepth;
        }
        for (Field field : fields(realmObject.getClass())) {
            Object value = read(field, realmObject);
            switch (typeOf(field)) {
                case OBJECT:
                    value = value == null ? null : Realm.detach((RealmModel) value, currentDepth + 1, maxDepth, cache);
                    break;
                case LIST:
                case STRING_LIST:
                    if (currentDepth == maxDepth || value == null) {
                        value = null;
                        break;
                    }
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (List<Object>) value) {
                        list.add(element instanceof RealmModel ? Realm.detach((RealmModel) element, currentDepth + 1, maxDepth, cache) : element);
                    }
                    value = list;
                    break;
                default:
                    break;
            }
            assign(field, copy, value);
        }
        return copy;
    }

    // ---- JSON, for the generated importers ----

    public static <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        return copyOrUpdate(realm, fromJson(clazz, json), update, new IdentityHashMap<RealmModel, RealmObjectProxy>());
    }

    public static <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        try {
            return realm.copyToRealm(fromJson(clazz, (JSONObject) readJson(reader)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** An unmanaged model from a JSON object whose keys are the field names. */
    @SuppressWarnings("unchecked")
    private static <E> E fromJson(Class<E> clazz, JSONObject json) throws JSONException {
        E object = newInstance(clazz);
        for (Field field : fields(clazz)) {
            String name = field.getName();
            if (!json.has(name)) {
                continue;
            }
            Object value = json.isNull(name) ? null : json.get(name);
            RealmFieldType type = typeOf(field);
            if (value != null && type == RealmFieldType.OBJECT) {
                value = fromJson(field.getType(), (JSONObject) value);
            } else if (value != null && (type == RealmFieldType.LIST || type == RealmFieldType.STRING_LIST)) {
                JSONArray array = (JSONArray) value;
                RealmList<Object> list = new RealmList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(type == RealmFieldType.LIST ? fromJson(elementClass(field), array.getJSONObject(i)) : jsonValue(elementClass(field), array.get(i)));
                }
                value = list;
            } else if (value != null) {
                value = jsonValue(field.getType(), value);
            }
            // A JSON null for a primitive field leaves the field's default value in place. Realm's
            // generated importers instead throw IllegalArgumentException when a non-nullable field
            // is set to null.
            if (value != null || !field.getType().isPrimitive()) {
                assign(field, object, value);
            }
        }
        return object;
    }

    private static Object jsonValue(Class<?> type, Object value) {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        Number number = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
        return type == int.class || type == Integer.class ? (Object) number.intValue() : number.longValue();
    }

    /** Reads one JSON value of the stream into org.json form. */
    static Object readJson(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    object.put(reader.nextName(), readJson(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readJson(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            case NUMBER:
                return Double.valueOf(reader.nextString());
            default:
                return reader.nextString();
        }
    }
}
