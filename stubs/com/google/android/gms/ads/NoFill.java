// Part of the stand-in for Google Mobile Ads (AdMob, not served): how every stand-in ad answers a
// load, like a request that comes back from the network without an ad: a little later, on the main
// thread, to the listener set by then.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final long ANSWER_DELAY_MS = 200;

    interface Target {
        AdListener getAdListener();
    }

    static void answer(final Target ad) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AdListener listener = ad.getAdListener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        }, ANSWER_DELAY_MS);
    }

    private NoFill() {
    }
}
