// Stand-in for Google Mobile Ads' InterstitialAd (AdMob, not served): loadAd never gets an ad and
// reports onAdFailedToLoad(ERROR_CODE_NO_FILL); isLoaded stays false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements NoFill.Target {
    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(this);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
