// Stand-in for ExoPlayer 2.9's SimpleExoPlayer (media player library, 2.9 API not served): a
// player that keeps its state and tells its listeners as ExoPlayer does, but renders nothing and
// loads no media. prepare goes to BUFFERING at once and to READY on the next turn of the main
// looper; the position advances with the clock while READY and playing; stop goes back to IDLE.
// Listeners are told at once on the calling thread, READY on the main thread. Once ready it reports
// its first frame (it draws none), with the duration known for an on-demand HLS playlist (read by the
// source); other media keep an unknown duration (C.TIME_UNSET). No metadata arrives.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player, Player.VideoComponent {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<MetadataOutput> metadataOutputs = new CopyOnWriteArraySet<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private MediaSource mediaSource;
    private int preparations;
    private long positionMs;
    private long positionSinceMs = -1;
    private long durationMs = C.TIME_UNSET;

    SimpleExoPlayer() {
    }

    @Override
    public VideoComponent getVideoComponent() {
        return this;
    }

    @Override
    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    @Override
    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addMetadataOutput(MetadataOutput output) {
        metadataOutputs.add(output);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(final MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        durationMs = C.TIME_UNSET;
        if (resetPosition) {
            positionMs = 0;
        }
        setState(STATE_BUFFERING);
        final int preparation = ++preparations;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (preparation == preparations && playbackState == STATE_BUFFERING) {
                    setState(STATE_READY);
                }
            }
        });
        if (mediaSource instanceof HlsMediaSource) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    renderFirstFrame(preparation, ((HlsMediaSource) mediaSource).readDurationMs());
                }
            }).start();
        } else {
            renderFirstFrame(preparation, C.TIME_UNSET);
        }
    }

    /** Once ready (after READY on the main looper), the media's duration and the first frame. */
    private void renderFirstFrame(final int preparation, final long duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (preparation == preparations && playbackState == STATE_READY) {
                    durationMs = duration;
                    for (VideoListener listener : videoListeners) {
                        listener.onRenderedFirstFrame();
                    }
                }
            }
        });
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        holdPosition();
        this.playWhenReady = playWhenReady;
        runPosition();
        notifyState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        for (EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        holdPosition();
        this.positionMs = Math.max(0, positionMs);
        runPosition();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        preparations++;
        if (reset) {
            mediaSource = null;
            positionMs = 0;
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        preparations++;
        holdPosition();
        playbackState = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
        videoListeners.clear();
        metadataOutputs.clear();
    }

    /** C.INDEX_UNSET until a source is prepared, then 0. */
    @Override
    public int getCurrentWindowIndex() {
        return mediaSource == null ? C.INDEX_UNSET : 0;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        return positionSinceMs < 0 ? positionMs : positionMs + SystemClock.elapsedRealtime() - positionSinceMs;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        holdPosition();
        playbackState = state;
        runPosition();
        notifyState();
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void holdPosition() {
        positionMs = getCurrentPosition();
        positionSinceMs = -1;
    }

    private void runPosition() {
        if (playbackState == STATE_READY && playWhenReady) {
            positionSinceMs = SystemClock.elapsedRealtime();
        }
    }
}
