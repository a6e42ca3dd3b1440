// Stand-in for the ad SDK's missing AdErrorCode: the type passed with a failure. No code names a value.
package com.briletix.adfalcon.android.sdk.error;

public enum AdErrorCode {
}
