/*
 * Reads the optional adChoices object from a JSON ad response and keeps its icon and opt-out URLs
 * for callers such as ImageAsset.
 */
package com.briletix.adfalcon.android.sdk.asset;

import org.json.JSONException;
import org.json.JSONObject;

public class AdChoices {
	private String iconUrl;
	private String optoutUrl;

	/**
	 * A null cont or a missing adChoices key leaves both URLs null, and each inner key is read on
	 * its own.
	 */
	public AdChoices(JSONObject cont) throws JSONException {
		if (cont != null && !cont.isNull("adChoices")) {
			JSONObject adChoices = cont.getJSONObject("adChoices");
			if (!adChoices.isNull("optout_url")) {
				optoutUrl = adChoices.getString("optout_url");
			}
			if (!adChoices.isNull("icon_url")) {
				iconUrl = adChoices.getString("icon_url");
			}
		}
	}

	public String getOptoutUrl() {
		return optoutUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}
}
