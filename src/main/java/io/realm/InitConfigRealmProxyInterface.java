/*
 * Declares the getter and setter pairs a proxy uses to read and write stored fields: an int id, a
 * linked Config and Upgrade, and lists of Tab, Product2, String and Icon.
 */
package io.realm;

import com.dalretec.modellib.data.model.Config;
import com.dalretec.modellib.data.model.Icon;
import com.dalretec.modellib.data.model.Product2;
import com.dalretec.modellib.data.model.Tab;
import com.dalretec.modellib.data.model.Upgrade;

/**
 * Field accessors of AccountExtra (table "InitConfig"); _id is the primary key.
 */
public interface InitConfigRealmProxyInterface {
    public int getId();
    public void setId(int value);
    public Config getConfig();
    public void setConfig(Config value);
    public Upgrade getUpgrade();
    public void setUpgrade(Upgrade value);
    /**
     * Hometab, blogtab and livetab all have the Tab element type, so one Tab model backs all three
     * lists.
     */
    public RealmList<Tab> getHometab();
    public void setHometab(RealmList<Tab> value);
    public RealmList<Tab> getBlogtab();
    public void setBlogtab(RealmList<Tab> value);
    public RealmList<Tab> getLivetab();
    public void setLivetab(RealmList<Tab> value);
    public RealmList<Product2> getProducts();
    public void setProducts(RealmList<Product2> value);
    /**
     * Unlike the other lists, this one holds plain String values rather than links to model
     * objects.
     */
    public RealmList<String> getHotcellbutton();
    public void setHotcellbutton(RealmList<String> value);
    public RealmList<Icon> getInitConfigIcons();
    public void setInitConfigIcons(RealmList<Icon> value);
}
