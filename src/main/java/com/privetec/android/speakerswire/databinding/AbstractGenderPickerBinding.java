/*
 * Holds the close icon, the RecyclerView and the title text view of the gender picker, each passed
 * in once by GenderPickerBinding's constructor. No variables are declared, so nothing in this
 * binding fills the list; genderList is only exposed to callers.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractGenderPickerBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final RecyclerView genderList;

    public final TextView genderTitle;

    protected AbstractGenderPickerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView closeImage
            , RecyclerView genderList
            , TextView genderTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.closeImage = closeImage;
        this.genderList = genderList;
        this.genderTitle = genderTitle;
    }
}
