/*
 * Realm model for one content block keyed by pos, holding a url, a container kind and a gallery of
 * GalleryItem rows. delete clears the gallery before the block, and ContainerType lists the two
 * container strings to compare against.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.BannerInfoRealmProxyInterface;

public class ContentBlock extends RealmObject implements Deletable, BannerInfoRealmProxyInterface {

	/**
	 * One shared unmanaged instance with every field at its default: null strings, a null gallery
	 * and pos 0.
	 */
	public static final ContentBlock DEFAULT = new ContentBlock();

	@SerializedName(value = "url")
	public String url;
	@SerializedName(value = "container")
	public String container;
	@SerializedName(value = "gallery")
	public RealmList<GalleryItem> gallery;

	/**
	 * Primary key, so pos must be unique among stored blocks.
	 */
	@Expose
	@PrimaryKey
	public int pos;

	// removes the gallery entries together with this block
	@Override
	public void delete() {
		if (getGallery() != null) {
			// Removes the GalleryItem rows themselves, not just the links, and must run while this
			// block can still be read.
			getGallery().deleteAllFromRealm();
		}
		deleteFromRealm();
	}

	public void setGallery(RealmList<GalleryItem> gallery) {
		this.gallery = gallery;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public void setContainer(String container) {
		this.container = container;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public RealmList<GalleryItem> getGallery() {
		return gallery;
	}

	public int getPos() {
		return pos;
	}

	public String getContainer() {
		return container;
	}

	public String getUrl() {
		return url;
	}

	public static interface ContainerType {
		final static String WEBVIEW = "webview";
		final static String IMAGE = "image";
	}
}
