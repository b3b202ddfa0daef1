package io.realm;

import com.dalretec.modellib.data.model.GalleryItem;

/**
 * Field accessors of ContentBlock. BannerInfoRealmProxy implements them on its row, and its static helpers cast
 * unmanaged blocks to this interface.
 */
public interface BannerInfoRealmProxyInterface {
    String getContainer();

    void setContainer(String value);

    String getUrl();

    void setUrl(String value);

    RealmList<GalleryItem> getGallery();

    void setGallery(RealmList<GalleryItem> value);

    int getPos();

    void setPos(int value);
}
