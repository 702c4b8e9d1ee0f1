/*
 * Holds one product listing's title, prices, brand, image id, description and discount, filled in
 * through setters one field at a time.
 */
package com.gardafen.bean;

public final class ProductItem {
	String title;
	double price;
	double oldPrice;
	String brand;
	String imageId;
	String description;
	/**
	 * ProductListAdapter shows this padded with spaces and followed by 折, and strikes through the
	 * oldPrice text it shows beside price.
	 */
	double discount;
	public final String getBrand() {
		return brand;
	}
	public final void setPrice(double price) {
		this.price = price;
	}
	public final void setBrand(String brand) {
		this.brand = brand;
	}
	public final String getTitle() {
		return title;
	}
	public final void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final String getImageId() {
		return imageId;
	}
	public final void setDiscount(double discount) {
		this.discount = discount;
	}
	public final void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public final double getPrice() {
		return price;
	}
	public final void setDescription(String description) {
		this.description = description;
	}
	public final double getOldPrice() {
		return oldPrice;
	}
	public final double getDiscount() {
		return discount;
	}
}
