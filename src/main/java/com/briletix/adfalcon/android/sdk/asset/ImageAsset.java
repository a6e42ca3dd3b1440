package com.briletix.adfalcon.android.sdk.asset;

/**
 * An image entry from the response, or the AdChoices icon added by AssetParser.
 */
public class ImageAsset extends Asset{
	 AdChoices adChoices;
	 String url;
	int type; 
	 int width;
	 int height;

	public void setType(int type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	
	// Uses the AdChoices icon, when present, as a 20x20 image asset of type 3
	public void setAdChoices(AdChoices cont) {
		adChoices= cont;
		// With no icon URL, the AdChoices object is kept but url stays null and the sizes stay 0.
		if (adChoices != null && adChoices.getIconUrl() != null) {
			setUrl(adChoices.getIconUrl());
			setType(3);
			setWidth(20);
			setHeight(20);
		}
	}
}
