/*
 * Base type for a binding whose layout is a single TextViewFonted. The subclass passes that view
 * in, and the constructor stores it as fontedText.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class FontedTextBinding extends ViewDataBinding {

    public final TextViewFonted fontedText;

    protected FontedTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextViewFonted fontedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontedText = fontedText;
    }

}
