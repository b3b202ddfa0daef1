/*
 * Holds the four fields of the "xingguang" JSON object and doubles as a Realm model, so Gson fills
 * the same type in several responses and Realm stores it through the realm$ accessors. Because it
 * is Serializable, it can travel inside the Serializable room models that reference it.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.AnchorInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AnchorInfo extends RealmObject implements AnchorInfoRealmProxyInterface, Serializable {
    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "level")
    public int level;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "value")
    public String value;

    /**
     * When Realm creates a proxy subclass, this constructor injects the object context; a plain
     * new AnchorInfo() skips that step.
     */
    public AnchorInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    /** The level icon ("icon"). */
    public String getIconUrl() {
        // Reads through realmGet$icon rather than the field, so an overriding subclass such as a
        // Realm proxy supplies the value.
        return realmGet$icon();
    }

    @Override
    public String realmGet$value() {
        return value;
    }

}
