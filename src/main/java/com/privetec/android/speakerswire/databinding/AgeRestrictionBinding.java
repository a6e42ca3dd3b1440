/*
 * Holds typed references to the age-restriction layout's list, title text and close image, so
 * callers use them without looking them up by id. The constructor only stores the views its
 * subclass casts from the mapped array and passes the observable slot count up to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AgeRestrictionBinding extends ViewDataBinding {
    public final RecyclerView ageRecyclerView;
    public final TextView ageTitleText;
    public final ImageView closeImage;

    protected AgeRestrictionBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, RecyclerView ageRecyclerView, TextView ageTitleText, ImageView closeImage) {
        super(dataBindingComponent, root, localFieldCount);
        this.ageRecyclerView = ageRecyclerView;
        this.ageTitleText = ageTitleText;
        this.closeImage = closeImage;
    }
}
