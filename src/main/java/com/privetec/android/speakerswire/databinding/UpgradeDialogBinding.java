/*
 * Holds the upgrade dialog's root RelativeLayout, title and description texts, and upgrade and
 * cancel buttons; the constructor only stores what the subclass passes.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class UpgradeDialogBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final TextViewFonted descriptionText;
    public final RelativeLayout root;
    public final TextViewFonted titleText;
    public final Button upgradeButton;

    /**
     * root2 is stored in the root field, while root is the inflated view handed to
     * ViewDataBinding; the subclass passes the same view for both.
     */
    protected UpgradeDialogBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, RelativeLayout root2, Button cancelButton, TextViewFonted descriptionText, TextViewFonted titleText, Button upgradeButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.root = root2;
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.upgradeButton = upgradeButton;
    }
}
