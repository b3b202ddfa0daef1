/*
 * Declares the title, subtitle and dynamicModels getters and setters through which the proxy's
 * static helpers read and write DynamicInfo objects.
 */
package io.realm;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

public interface DynamicInfoRealmProxyInterface {
    public String getTitle();
    public void setTitle(String value);
    public String getSubtitle();
    public void setSubtitle(String value);
    public RealmList<DynamicModel> getDynamicModels();
    public void setDynamicModels(RealmList<DynamicModel> value);
}
