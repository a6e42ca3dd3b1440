/*
 * Plain holder for the values of a native ad: text fields, the main image URL with its size, a
 * decoded icon Bitmap with its size, a click URL, on-screen Bounds, an AdLayout and a View. Fields
 * are private and change only through their setters, which store values as given with no checks or
 * derived values.
 */
package com.briletix.adfalcon.android.sdk.asset;

import android.graphics.Bitmap;
import android.view.View;

import com.briletix.adfalcon.android.sdk.util.AdLayout;

public class NativeAdData {
	private String title;
	private String description;
	private String sponsor;
	private String ctaText;
	private String imageUrl;
	/**
	 * The image size is kept apart from the URL and stays 0 until setImageWidth and setImageHeight
	 * are called.
	 */
	private int imageWidth;
	private int imageHeight;
	/**
	 * Unlike the main image, the icon is stored as a decoded Bitmap rather than a URL, with its
	 * own width and height fields.
	 */
	private Bitmap icon;
	private int iconWidth;
	private int iconHeight;
	private String clickUrl;
	private Bounds bounds;
	private AdLayout layout;
	private View view;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Bounds getBounds() {
		return bounds;
	}

	public void setBounds(Bounds bounds) {
		this.bounds = bounds;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getCtaText() {
		return ctaText;
	}

	public void setCtaText(String ctaText) {
		this.ctaText = ctaText;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getIconWidth() {
		return iconWidth;
	}

	public void setIconWidth(int iconWidth) {
		this.iconWidth = iconWidth;
	}

	public int getIconHeight() {
		return iconHeight;
	}

	public void setIconHeight(int iconHeight) {
		this.iconHeight = iconHeight;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public AdLayout getLayout() {
		return layout;
	}

	public void setLayout(AdLayout layout) {
		this.layout = layout;
	}

	public String getSponsor() {
		return sponsor;
	}

	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * Inner, not static, class, so creating one outside NativeAdData needs an enclosing instance,
	 * as in data.new Bounds(l, t, w, h).
	 */
	public class Bounds {
		/**
		 * The fields are public, so they can be changed directly as well as through the setters.
		 */
		public int left;
		public int top;
		public int width;
		public int height;

		/**
		 * Arguments are left, top, width and height, stored as given with no check for negative
		 * values.
		 */
		public Bounds(int l, int t, int w, int h) {
			setLeft(l);
			setTop(t);
			setWidth(w);
			setHeight(h);
		}

		public int getLeft() {
			return left;
		}

		public void setLeft(int left) {
			this.left = left;
		}

		public int getTop() {
			return top;
		}

		public void setTop(int top) {
			this.top = top;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}
	}
}
