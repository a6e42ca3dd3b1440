/*
 * Data asset parsed from a data element, holding its integer type and string value.
 */
package com.briletix.adfalcon.android.sdk.asset;

public class DataAsset extends Asset{
	int type;
	String value;

	public void setType(int type) {
		this.type = type;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
