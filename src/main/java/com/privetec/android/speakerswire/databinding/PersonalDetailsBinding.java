/*
 * Holds typed references to the personal-details layout: back and continue buttons, a details
 * list, an info-capture container, heading text and a ConstraintLayout container, all supplied by
 * the subclass from its mapped view array.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PersonalDetailsBinding extends ViewDataBinding {
    public final Button backButton;
    public final AppCompatButton continueButton;
    /**
     * container is an inner ConstraintLayout, not the root; PersonalDetailsBindingImpl keeps the
     * root in its own field.
     */
    public final ConstraintLayout container;
    public final RecyclerView detailsRecyclerView;
    public final FrameLayout infoCaptureContainer;
    public final TextView personalDetailsText;

    /**
     * container comes last in the argument list even though it is declared earlier among the
     * fields, so callers must follow this order.
     */
    protected PersonalDetailsBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, Button backButton, AppCompatButton continueButton, RecyclerView detailsRecyclerView, FrameLayout infoCaptureContainer, TextView personalDetailsText, ConstraintLayout container) {
        super(dataBindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.detailsRecyclerView = detailsRecyclerView;
        this.infoCaptureContainer = infoCaptureContainer;
        this.personalDetailsText = personalDetailsText;
        this.container = container;
    }
}
