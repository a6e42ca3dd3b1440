/*
 * Holds the views of a seek-range layout as public final fields: a minimum label, a maximum label
 * and a SeekBar. The subclass supplies them in that constructor order after finding them.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class SeekRangeBindingBase extends ViewDataBinding {

    @NonNull
    public final TextViewFonted minLabel;
    @NonNull
    public final TextViewFonted maxLabel;
    @NonNull
    public final SeekBar seekBar;

    protected SeekRangeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldId
    ,@NonNull TextViewFonted minLabel
    ,@NonNull TextViewFonted maxLabel
    ,@NonNull SeekBar seekBar
    ) {
        // ViewDataBinding has to be constructed before the final fields are set.
        super(bindingComponent, root, localFieldId);
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.seekBar = seekBar;
    }
}
