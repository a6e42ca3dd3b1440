/*
 * Holds public references to the views of a contest card, so callers can set text, images,
 * progress and click targets directly. A subclass builds the binding from a mapped view array and
 * passes each view into the constructor, which only stores them. The class keeps no other state
 * and binds no data.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.RoundedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ContestCardBinding extends ViewDataBinding {

  public final CardView cardView;

  public final TextView titleView;

  public final RoundedImageView imageView;

  public final TextView timeView;

  public final TextView hintView;

  public final TextView hintClickView;

  public final View hintClick;

  public final ProgressBar progressBar;

  public final TextView countDownView;

  public final RoundedTextView rewardView;

  /**
   * localFieldCount is forwarded to ViewDataBinding as the number of observable fields this
   * binding may track; ContestCardBindingImpl passes 0.
   */
  protected ContestCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardView,
          TextView titleView, RoundedImageView imageView, TextView timeView, TextView hintView,
          TextView hintClickView, View hintClick, ProgressBar progressBar,
          TextView countDownView, RoundedTextView rewardView) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.timeView = timeView;
    this.hintView = hintView;
    this.hintClickView = hintClickView;
    this.hintClick = hintClick;
    this.progressBar = progressBar;
    this.countDownView = countDownView;
    this.rewardView = rewardView;
  }
}
