/*
 * Getter and setter pairs for the "tab" key and the "dynamicList" link list; the proxy's static
 * methods reach both BlogList and the proxy through them.
 */
package io.realm;

public interface DynamicResultRealmProxyInterface {
    public String realmGet$tab();
    public void realmSet$tab(String value);
    public RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> realmGet$dynamicList();
    public void realmSet$dynamicList(RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> value);
}
