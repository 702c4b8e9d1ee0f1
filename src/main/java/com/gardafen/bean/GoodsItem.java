/*
 * Holds one goods listing: title, current and old price, brand, image id, description and
 * discount, set field by field.
 */
package com.gardafen.bean;

public final class GoodsItem {
	String title;
	double price;
	double oldPrice;
	String brand;
	String imageId;
	String description;
	/**
	 * GoodsAdapter shows this with the suffix 折 and also multiplies it by 20 in its monthly-sales
	 * figure, so changing its scale changes both texts.
	 */
	double discount;
	public final String getTitle() {
		return title;
	}
	public final void setPrice(double price) {
		this.price = price;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}
	public final void setBrand(String brand) {
		this.brand = brand;
	}
	public final String getImageId() {
		return imageId;
	}
	public final double getPrice() {
		return price;
	}
	public final void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public final void setDiscount(double discount) {
		this.discount = discount;
	}
	public final double getOldPrice() {
		return oldPrice;
	}
	public final void setDescription(String description) {
		this.description = description;
	}
	public final double getDiscount() {
		return discount;
	}
	public final String getDescription() {
		return description;
	}
}
