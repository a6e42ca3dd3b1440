/*
 * Runs posted card work in posting order on one background thread named CardWorker, through a
 * Handler bound to that thread's Looper.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.view;

import android.os.Handler;
import android.os.HandlerThread;

public class CardWorkerThread extends HandlerThread {
    private Handler handler;

    public CardWorkerThread() {
        super("CardWorker");
        // start must come before getLooper, which returns null for a thread that is not alive and
        // otherwise waits until the Looper is ready.
        start();
        handler = new Handler(getLooper());
    }

    public CardWorkerThread post(Runnable r) {
        handler.post(r);
        return this;
    }

    public CardWorkerThread postDelayed(Runnable r, long delayMs) {
        handler.postDelayed(r, delayMs);
        return this;
    }

    public void shutdown() {
        quit();
    }
}
