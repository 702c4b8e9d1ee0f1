/*
 * Holds a label as a name and a value, both Strings, set one by one.
 */
package com.gardafen.bean;

public final class LabelItem {
	String name;
	String value;
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final void setValue(String value) {
		this.value = value;
	}
}
