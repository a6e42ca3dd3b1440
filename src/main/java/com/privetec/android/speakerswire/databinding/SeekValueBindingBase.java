/*
 * Holds a TextViewFonted value label and a SeekBar as public final fields for a single-value seek
 * layout. A subclass has to pass both views in after locating them.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class SeekValueBindingBase extends ViewDataBinding {

    @NonNull
    public final TextViewFonted valueLabel;
    @NonNull
    public final SeekBar seekBar;

    protected SeekValueBindingBase(DataBindingComponent bindingComponent, View root, int localFieldId
    ,@NonNull TextViewFonted valueLabel
    ,@NonNull SeekBar seekBar
    ) {
        // The ViewDataBinding constructor runs first, as Java requires, before the final fields
        // are assigned.
        super(bindingComponent, root, localFieldId);
        this.valueLabel = valueLabel;
        this.seekBar = seekBar;
    }
}
