/*
 * Holds one category's display name and image id, which ThumbnailAdapter turns into a caption and
 * a .png icon URL.
 */
package com.gardafen.bean;

public final class CategoryItem {
	String name;
	String imageId;
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getImageId() {
		return imageId;
	}
	public final void setImageId(String imageId) {
		this.imageId = imageId;
	}
}
