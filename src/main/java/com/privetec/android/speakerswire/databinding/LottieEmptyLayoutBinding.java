/*
 * Holds the views of a layout with a title, an icon, a list, a Lottie animation view and a divider
 * as final public fields. Each is set once in the constructor after ViewDataBinding gets the root
 * and local field count.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView emtpyIcon;

  @NonNull
  public final LottieAnimationView lottieEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order differs from the field order below, so a subclass must pass its casts in
   * this sequence: title, icon, list, animation, divider.
   */
  protected LottieEmptyLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, ImageView emtpyIcon,
      RecyclerView recyclerView, LottieAnimationView lottieEmptyView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emtpyIcon = emtpyIcon;
    this.lottieEmptyView = lottieEmptyView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
