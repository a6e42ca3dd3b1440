/*
 * Empty base type for TitleAsset, ImageAsset, DataAsset and XhtmlAsset, letting AssetParser keep
 * all of them in one list.
 */
package com.briletix.adfalcon.android.sdk.asset;

public abstract class Asset {
}
