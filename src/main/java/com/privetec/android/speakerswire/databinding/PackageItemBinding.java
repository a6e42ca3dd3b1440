/*
 * Holds the card, the image and four text views of a package item as public fields, with separate
 * enabled and disabled input and output texts. The constructor only stores what the subclass
 * passes in and binds no data.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PackageItemBinding extends ViewDataBinding {

  public final CardView cardView;

  public final TextView outputText;

  public final TextView disabledOutputText;

  public final ImageView imageView;

  public final TextView inputText;

  public final TextView disabledInputText;

  /**
   * localFieldCount goes to ViewDataBinding; PackageItemBindingImpl passes 0, so no observable
   * fields are tracked.
   */
  protected PackageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
          CardView cardView, TextView outputText, TextView disabledOutputText, ImageView imageView,
          TextView inputText, TextView disabledInputText) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.outputText = outputText;
    this.disabledOutputText = disabledOutputText;
    this.imageView = imageView;
    this.inputText = inputText;
    this.disabledInputText = disabledInputText;
  }
}
