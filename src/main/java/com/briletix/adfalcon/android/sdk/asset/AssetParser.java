/*
 * Turns the native.assets array of an ad response into a list of Asset objects, one per recognised
 * element, and appends an AdChoices image asset when one is supplied. The constructor walks the
 * array in order and hands each element to a private add method chosen by the key the element
 * holds. Each add method builds its subtype and appends it to the shared assets list.
 */
package com.briletix.adfalcon.android.sdk.asset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetParser {
	private ArrayList<Asset> assets;

	public AssetParser(JSONObject json, AdChoices cont) throws JSONException {
		assets = new ArrayList<Asset>();
		// Both lookups throw JSONException when native or assets is missing. An empty array
		// returns at once, so no AdChoices asset is added either.
		JSONArray assetsJSON = json.getJSONObject("native").getJSONArray("assets");
		if (assetsJSON == null || assetsJSON.length() == 0) {
			return;
		}

		for (int i = 0; i < assetsJSON.length(); i++) {
			JSONObject assetJSON = assetsJSON.getJSONObject(i);
			// Keys are checked in the order title, img, data, xhtml, so an element holding both
			// title and img becomes only a TitleAsset. An element with none of these keys is
			// skipped.
			if (!assetJSON.isNull("title")) {
				addTitleAsset(assetJSON);
			} else if (!assetJSON.isNull("img")) {
				addImageAsset(assetJSON);
			} else if (!assetJSON.isNull("data")) {
				addDataAsset(assetJSON);
			} else if (!assetJSON.isNull("xhtml")) {
				addXhtmlAsset(assetJSON);
			}
		}

		if (cont != null) {
			addAdChoicesAsset(cont);
		}
	}

	private void addXhtmlAsset(JSONObject json) throws JSONException {
		JSONObject dataJSON = json.getJSONObject("xhtml");
		XhtmlAsset asset = new XhtmlAsset();
		asset.setContent(dataJSON.getString("content"));
		assets.add(asset);
	}

	private void addTitleAsset(JSONObject json) throws JSONException {
		JSONObject dataJSON = json.getJSONObject("title");
		TitleAsset asset = new TitleAsset();
		asset.setText(dataJSON.getString("text"));
		assets.add(asset);
	}

	private void addImageAsset(JSONObject json) throws JSONException {
		JSONObject dataJSON = json.getJSONObject("img");
		ImageAsset asset = new ImageAsset();
		// url and type are required and throw if absent, while w and h are optional and stay 0
		// when missing.
		asset.setUrl(dataJSON.getString("url"));
		asset.setType(dataJSON.getInt("type"));
		if (!dataJSON.isNull("w")) {
			asset.setWidth(dataJSON.getInt("w"));
		}
		if (!dataJSON.isNull("h")) {
			asset.setHeight(dataJSON.getInt("h"));
		}
		assets.add(asset);
	}

	/**
	 * The asset is appended even when cont has no icon URL. In that case setAdChoices leaves url
	 * null and type, width and height at 0.
	 */
	private void addAdChoicesAsset(AdChoices cont) throws JSONException {
		ImageAsset asset = new ImageAsset();
		asset.setAdChoices(cont);
		assets.add(asset);
	}

	private void addDataAsset(JSONObject json) throws JSONException {
		JSONObject dataJSON = json.getJSONObject("data");
		DataAsset asset = new DataAsset();
		asset.setType(dataJSON.getInt("type"));
		asset.setValue(dataJSON.getString("value"));
		assets.add(asset);
	}
}
