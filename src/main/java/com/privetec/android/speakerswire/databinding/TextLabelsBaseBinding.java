/*
 * Holds three text views, first, second and third, as public final fields that a subclass sets
 * once through the constructor under the same names.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelsBaseBinding extends ViewDataBinding {

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observables the subclass
     * can register.
     */
    protected TextLabelsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

}
