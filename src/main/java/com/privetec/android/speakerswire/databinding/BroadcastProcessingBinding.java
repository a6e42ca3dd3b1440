/*
 * Declares the views of a broadcast processing item (a player view, a processing overlay, a
 * profile image, a handle, a timer, a video number and a selection check) together with the
 * SwooperstarBroadcastDetail it displays. Subclasses pass the resolved views to the constructor.
 * Callers hand data in through setBroadcastDetail, which subclasses implement to store the value
 * and schedule a rebind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail;
import com.privetec.android.speakerswire.ui.broadcasts.BroadcastProcessingView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BroadcastProcessingBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constLyt;

  @NonNull
  public final TextView handleTv;

  @NonNull
  public final BroadcastProcessingView processingScreen;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView tapToSelectTv;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView videoNoTv;

  @NonNull
  public final PlayerView videoView;

  /**
   * Last value given to setBroadcastDetail, read by the subclass when bindings run; it may be
   * null.
   */
  protected SwooperstarBroadcastDetail mBroadcastDetail;

  protected BroadcastProcessingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constLyt, TextView handleTv, BroadcastProcessingView processingScreen,
      ImageView checkIv, TextView tapToSelectTv, RoundedImageView profileIv, TextView timerTv,
      TextView videoNoTv, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constLyt = constLyt;
    this.handleTv = handleTv;
    this.processingScreen = processingScreen;
    this.checkIv = checkIv;
    this.tapToSelectTv = tapToSelectTv;
    this.profileIv = profileIv;
    this.timerTv = timerTv;
    this.videoNoTv = videoNoTv;
    this.videoView = videoView;
  }

  /**
   * Implementations must accept null; the subclass then renders default values instead of the
   * detail's fields.
   */
  public abstract void setBroadcastDetail(@Nullable SwooperstarBroadcastDetail broadcastDetail);
}
