/*
 * Base type for a contest card binding. It holds the card, image, status, reward, play, title and
 * subtitle views as public final fields, plus two nullable string variables that subclasses store
 * through the abstract setters. Subclass constructors hand every view to the constructor here,
 * which assigns each one once. ContestBinding2 then writes title and subtitle into titleView and
 * subtitleView when it rebinds.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.RoundedTextView;

public abstract class ContestBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cashCurrencyRewardTextView;

  @NonNull
  public final ImageView contestImageView;

  @NonNull
  public final RoundedTextView contestStatusView;

  /**
   * Protected so that a subclass setter can store it and its executeBindings can read it back;
   * null is allowed.
   */
  @Nullable
  protected String subtitle;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView playIconImageView;

  @NonNull
  public final TextView playTextView;

  @NonNull
  public final TextView rewardTextView;

  @Nullable
  protected String title;

  @NonNull
  public final TextView titleView;

  protected ContestBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView cashCurrencyRewardTextView, ImageView contestImageView,
      RoundedTextView contestStatusView, TextView titleView, TextView subtitleView,
      ImageView playIconImageView, TextView playTextView, TextView rewardTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cashCurrencyRewardTextView = cashCurrencyRewardTextView;
    this.contestImageView = contestImageView;
    this.contestStatusView = contestStatusView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.playIconImageView = playIconImageView;
    this.playTextView = playTextView;
    this.rewardTextView = rewardTextView;
  }

  /**
   * In ContestBinding2 this stores the value, marks it dirty and schedules a rebind, so the view
   * changes only when bindings execute.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}
