/*
 * Declares the views of a speaker broadcast screen: a player view and a processing overlay inside
 * a constraint layout. It also holds an included error layout and an included header whose own
 * bindings are nested here. Subclasses pass in the resolved views and nested bindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.ui.broadcasts.BroadcastProcessingView;

public abstract class SpeakerBroadcastBinding extends ViewDataBinding {

  @NonNull
  public final TextBinding errorLay;

  @NonNull
  public final BroadcastProcessingView processingScreen;

  @NonNull
  public final BackHeaderBinding toolbarLay;

  @NonNull
  public final ConstraintLayout constLyt;

  @NonNull
  public final PlayerView videoView;

  protected SpeakerBroadcastBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextBinding errorLay, BroadcastProcessingView processingScreen, BackHeaderBinding toolbarLay,
      ConstraintLayout constLyt, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLay = errorLay;
    // Each included binding is registered as contained right after assignment, so the base class
    // treats it as part of this binding.
    setContainedBinding(this.errorLay);
    this.processingScreen = processingScreen;
    this.toolbarLay = toolbarLay;
    setContainedBinding(this.toolbarLay);
    this.constLyt = constLyt;
    this.videoView = videoView;
  }
}
