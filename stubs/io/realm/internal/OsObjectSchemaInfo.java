/*
 * Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo: part of the in-memory Realm
 * engine in stubs/io/realm. The builder answers to Realm's names (Builder) and to the short ones
 * the generated proxies call (a).
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The columns of one table, in column-index order. */
public class OsObjectSchemaInfo {

    /** One column: name, kind and flags. */
    public static final class Property {
        public final String name;
        public final RealmFieldType type;
        public final boolean isPrimaryKey;
        public final boolean isRequired;

        Property(String name, RealmFieldType type, boolean isPrimaryKey, boolean isRequired) {
            this.name = name;
            this.type = type;
            this.isPrimaryKey = isPrimaryKey;
            this.isRequired = isRequired;
        }
    }

    private final String className;
    private final List<Property> properties;

    private OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = Collections.unmodifiableList(properties);
    }

    public String getClassName() {
        return className;
    }

    public List<Property> getProperties() {
        return properties;
    }

    /** Column index of the named property, or -1. */
    public long getPropertyIndex(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public static class Builder {
        private final String className;
        private final List<Property> properties = new ArrayList<>();

        /**
         * The two capacities are ignored here. Realm's builder uses them to size the arrays of
         * native property pointers it collects.
         */
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        /**
         * isIndexed is dropped here, so no column is ever indexed. Realm records the flag in the
         * native property.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(new Property(name, type, isPrimaryKey, isRequired));
            return this;
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) {
            properties.add(new Property(name, type, false, isRequired));
            return this;
        }

        /**
         * linkedClassName is ignored here, so a link column keeps no target class, unlike Realm,
         * where the property names the class it links to.
         */
        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            properties.add(new Property(name, type, false, false));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, new ArrayList<>(properties));
        }

        // the short names

        public Builder b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return addPersistedProperty(name, type, isPrimaryKey, isIndexed, isRequired);
        }

        public Builder a(String name, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(name, type, linkedClassName);
        }

        public OsObjectSchemaInfo TS() {
            return build();
        }
    }

    /** The builder under its short name. */
    public static class a extends Builder {
        public a(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            super(className, persistedPropertyCapacity, computedPropertyCapacity);
        }
    }
}
