/*
 * Declares the views of a winners layout: a close icon, a title, a list of winners, a divider
 * line, several texts, a constraint Group and a frame layout. A subclass resolves them and passes
 * them to the protected constructor, which stores each one once. No bound data variable is
 * declared.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class WinnersBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView crossIv;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Group group;

  @NonNull
  public final TextViewFonted lifeTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView swooGameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView winnersRv;

  @NonNull
  public final TextView youCanTv;

  /**
   * Ten views arrive in a fixed order that subclasses match when casting their resolved view
   * array.
   */
  protected WinnersBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView crossIv, FrameLayout frame, Group group, TextViewFonted lifeTv, View line,
      TextView shareTv, TextView swooGameTv, TextView titleTv, RecyclerView winnersRv,
      TextView youCanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossIv = crossIv;
    this.frame = frame;
    this.group = group;
    this.lifeTv = lifeTv;
    this.line = line;
    this.shareTv = shareTv;
    this.swooGameTv = swooGameTv;
    this.titleTv = titleTv;
    this.winnersRv = winnersRv;
    this.youCanTv = youCanTv;
  }
}
