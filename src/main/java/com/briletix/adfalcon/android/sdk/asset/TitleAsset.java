/*
 * Title asset parsed from a title element, holding its text.
 */
package com.briletix.adfalcon.android.sdk.asset;

public class TitleAsset extends Asset{
	String text;
	
	public void setText(String text) {
		this.text = text;
	}
}
