/*
 * Base type for a binding over a layout with one text view, held as a public final field that the
 * subclass constructor fills once through the ViewDataBinding constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CityDataBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityDataTextView;

  protected CityDataBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cityDataTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityDataTextView = cityDataTextView;
  }
}
