/*
 * Holds an order's status, shop URL, coupon, category, remark and brand as plain Strings.
 */
package com.gardafen.bean;

public final class OrderDetail {
	/**
	 * No setter checks its input, so any String, including null, is stored as given.
	 */
	String status ;
	String shopUrl ;
	String coupon ;
	String category ;
	String remark ;
	String brand ;
	public final String getCoupon() {
		return coupon;
	}
	public final void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public final String getBrand() {
		return brand;
	}
	public final void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}
	public final String getStatus() {
		return status;
	}
	public final void setBrand(String brand) {
		this.brand = brand;
	}
	public final void setCategory(String category) {
		this.category = category;
	}
	public final void setStatus(String status) {
		this.status = status;
	}
	public final void setRemark(String remark) {
		this.remark = remark;
	}

}
