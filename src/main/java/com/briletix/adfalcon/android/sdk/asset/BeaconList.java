/*
 * Builds the list of Beacon objects from a JSON response, taking either a single beacon_url or a
 * beacons array of URL strings.
 */
package com.briletix.adfalcon.android.sdk.asset;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconList {
	private Vector<Beacon> beacons;

	public BeaconList(JSONObject cont) throws JSONException {
		beacons = new Vector<Beacon>();
		// beacon_url wins when both keys exist. cont must not be null, and with neither key the
		// list stays empty.
		if (!cont.isNull("beacon_url")) {
			String url = cont.getString("beacon_url");
			beacons.add(new Beacon(url));
		} else if (!cont.isNull("beacons")) {
			JSONArray _beacons = cont.getJSONArray("beacons");
			for (int i = 0; i < _beacons.length(); i++) {
				beacons.add(new Beacon(_beacons.getString(i)));
			}
		}
	}

	public Vector<Beacon> getBeacons() {
		return beacons;
	}
}
