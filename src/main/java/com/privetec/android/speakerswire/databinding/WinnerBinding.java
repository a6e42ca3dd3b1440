/*
 * Holds a winner row's views (a ConstraintLayout root, an avatar ImageView, and score and handle
 * TextViews) together with two inputs, a handle string and a WinnerModel, that a subclass turns
 * into view content.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.models.trivia.WinnerModel;

public abstract class WinnerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView avatarImage;

  public final TextView scoreText;

  public final TextView handleText;

  protected String mHandle;

  protected WinnerModel mWinner;

  protected WinnerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView scoreText, ImageView avatarImage, TextView handleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scoreText = scoreText;
    this.avatarImage = avatarImage;
    this.handleText = handleText;
  }

  /**
   * WinnerBindingImpl implements both setters; each stores its value and marks its own dirty bit
   * before asking for a rebind.
   */
  public abstract void setWinner(WinnerModel winner);

  public abstract void setHandle(String handle);
}
