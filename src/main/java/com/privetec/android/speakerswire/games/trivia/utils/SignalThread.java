/*
 * Runs posted tasks one at a time on a background thread named SignalWorker. The thread is started
 * before its Looper is read, and shutdown quits it, dropping tasks still queued.
 */
package com.privetec.android.speakerswire.games.trivia.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class SignalThread extends HandlerThread {
    private Handler handler;

    public SignalThread() {
        super("SignalWorker");
        start();
        handler = new Handler(getLooper());
    }

    public SignalThread post(Runnable r) {
        handler.post(r);
        return this;
    }

    public void shutdown() {
        quit();
    }
}
