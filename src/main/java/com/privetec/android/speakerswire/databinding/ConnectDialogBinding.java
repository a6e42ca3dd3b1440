/*
 * Gives typed access to the nine views of a connect dialog: a RelativeLayout root, a
 * ConstraintLayout content area, title, message, prompt and close TextViews, a connect button
 * TextView and two separator Views. Every field is final and set once by the constructor, whose
 * arguments line up with the fields by name, not by declaration order; the subclass supplies the
 * views from the inflated layout.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConnectDialogBinding extends ViewDataBinding {
  public final View buttonSeparator;

  public final TextView connectButton;

  public final TextView connectMessage;

  public final TextView connectTitle;

  public final ConstraintLayout contentList;

  public final View headingSeparator;

  public final TextView closeIcon;

  public final RelativeLayout rootLayout;

  public final TextView pleaseCreateText;

  /**
   * Callers must pass the views in this parameter order; each one is stored unchanged.
   */
  protected ConnectDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View buttonSeparator, TextView connectButton, TextView connectMessage,
      TextView connectTitle, ConstraintLayout contentList, View headingSeparator,
      TextView closeIcon, RelativeLayout rootLayout, TextView pleaseCreateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSeparator = buttonSeparator;
    this.connectButton = connectButton;
    this.connectMessage = connectMessage;
    this.connectTitle = connectTitle;
    this.contentList = contentList;
    this.headingSeparator = headingSeparator;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.pleaseCreateText = pleaseCreateText;
  }
}
