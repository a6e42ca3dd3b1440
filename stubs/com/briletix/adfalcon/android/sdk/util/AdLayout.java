// Stand-in for the ad SDK's missing AdLayout: the type of NativeAdData's layout.
package com.briletix.adfalcon.android.sdk.util;

public class AdLayout {
}
