/*
 * Holds the views of a game card row (a ConstraintLayout root, an icon ImageView, title and
 * subtitle TextViews, a divider View and a Space) plus the WinnerUiModel item it shows. The
 * constructor stores each view once; the item field is protected so the subclass can read it when
 * rebinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel;

public abstract class GameCardBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Space spacer;

  public final ImageView iconImage;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  protected WinnerUiModel mItem;

  protected GameCardBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, Space spacer, ImageView iconImage, View divider,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.spacer = spacer;
    this.iconImage = iconImage;
    this.divider = divider;
    this.subtitleText = subtitleText;
  }

  /**
   * GameCardBindingImpl implements this by storing the item and scheduling a rebind of the card's
   * views.
   */
  public abstract void setItem(WinnerUiModel item);
}
