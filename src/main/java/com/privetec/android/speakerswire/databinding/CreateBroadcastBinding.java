/*
 * Holds the views of the broadcast creation screen: a camera preview, a camera-switch checkbox,
 * two progress bars, a countdown text, an auto-stop text, a recording container, a script
 * container and four included layouts. No data variable is declared, so the binding only exposes
 * views. The subclass passes the views in a fixed order, and the constructor stores each one,
 * registering every included binding as contained right after it is stored.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;
import com.otaliastudios.cameraview.CameraView;

public abstract class CreateBroadcastBinding extends ViewDataBinding {

    public final CameraView cameraView;

    public final CheckBox cameraSwitchCb;

    public final ProgressBar circularProgressBar;

    public final ProgressBar circularProgressBarBroadcastStarted;

    public final TextViewFonted countDownTv;

    public final TextViewFonted recordingAutoStopTv;

    public final ConstraintLayout recordingLay;

    public final FrameLayout scriptContainer;

    /**
     * The four fields from here to toolbar are bindings of included layouts rather than plain
     * views.
     */
    public final SelectOptionBinding bottomSliderLay;

    public final VideoBinding recordedLay;

    public final TimerBinding topTutLay;

    public final BackHeaderBinding toolbar;

    public final ConstraintLayout rootLayout;

    /**
     * The parameter order must match the subclass's super call exactly, because the views arrive
     * as positional casts from one array.
     */
    protected CreateBroadcastBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, CheckBox cameraSwitchCb, ProgressBar circularProgressBar, ProgressBar circularProgressBarBroadcastStarted, TextViewFonted countDownTv, TextViewFonted recordingAutoStopTv, ConstraintLayout recordingLay, FrameLayout scriptContainer, SelectOptionBinding bottomSliderLay, VideoBinding recordedLay, TimerBinding topTutLay, BackHeaderBinding toolbar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.cameraSwitchCb = cameraSwitchCb;
        this.circularProgressBar = circularProgressBar;
        this.circularProgressBarBroadcastStarted = circularProgressBarBroadcastStarted;
        this.countDownTv = countDownTv;
        this.recordingAutoStopTv = recordingAutoStopTv;
        this.recordingLay = recordingLay;
        this.scriptContainer = scriptContainer;
        this.bottomSliderLay = bottomSliderLay;
        // Each setContainedBinding call makes that include send its rebind requests through this
        // parent binding.
        setContainedBinding(this.bottomSliderLay);
        this.recordedLay = recordedLay;
        setContainedBinding(this.recordedLay);
        this.topTutLay = topTutLay;
        setContainedBinding(this.topTutLay);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        // The root of the layout, which the subclass also clears the lookup tag of.
        this.rootLayout = rootLayout;
    }
}
