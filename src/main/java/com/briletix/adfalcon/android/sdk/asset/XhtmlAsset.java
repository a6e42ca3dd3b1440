/*
 * Xhtml asset parsed from an xhtml element, holding its content string.
 */
package com.briletix.adfalcon.android.sdk.asset;

public class XhtmlAsset extends Asset {
	private String content;

	public XhtmlAsset() {
	}

	public void setContent(String content) {
		this.content = content;
	}
}
