/*
 * Holds final references to a button row (a LinearLayout) and its three TextViewFonted buttons:
 * positive, negative and cancel. The constructor assigns each argument to the field of the same
 * name, in the parameter order cancel, row, negative, positive, which differs from the field
 * order.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public final TextViewFonted negativeButton;

  public final TextViewFonted cancelButton;

  public final LinearLayout buttonRow;

  public final TextViewFonted positiveButton;

  protected ButtonBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewFonted cancelButton, LinearLayout buttonRow, TextViewFonted negativeButton,
      TextViewFonted positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.buttonRow = buttonRow;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }
}
