/*
 * Holds the typed views of a country list row: the LinearLayout root, a flag image, and text views
 * for the country name and code. The constructor passes the component, root and local field count
 * to ViewDataBinding and stores the views as given.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class CountryItemBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextViewFonted txtCountryCode;
    @NonNull
    public final ImageView txtCountryFlag;
    @NonNull
    public final TextViewFonted txtCountryName;

    /**
     * root2 is the LinearLayout kept in the public root field, while root goes to the superclass.
     */
    protected CountryItemBase(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final LinearLayout root2, @NonNull final TextViewFonted txtCountryCode, @NonNull final ImageView txtCountryFlag, @NonNull final TextViewFonted txtCountryName) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.txtCountryCode = txtCountryCode;
        this.txtCountryFlag = txtCountryFlag;
        this.txtCountryName = txtCountryName;
    }
}
