// Stand-in for the ad SDK's missing NativeAdContent: the type of an ad's content held by AdContext.
package com.briletix.adfalcon.android.sdk.asset;

public class NativeAdContent {
}
