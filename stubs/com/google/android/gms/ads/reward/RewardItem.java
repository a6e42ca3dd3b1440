// Stand-in for Google Mobile Ads' RewardItem (AdMob, not served): the reward's type and amount.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
