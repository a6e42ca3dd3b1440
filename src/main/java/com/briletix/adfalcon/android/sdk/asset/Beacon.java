/*
 * Holds one tracking URL and a sent flag that starts false and changes only through setSent.
 */
package com.briletix.adfalcon.android.sdk.asset;

public class Beacon {
	private boolean sent;
	private String url;

	public Beacon(String url) {
		setUrl(url);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isSent() {
		return sent;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}
}
