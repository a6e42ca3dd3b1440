/*
 * Holds the single upgrade button reference of the upgrade-button layout, stored by the subclass
 * after it maps that view from the inflated root.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeButtonBinding extends ViewDataBinding {
    public final AppCompatButton upgradeButton;

    protected UpgradeButtonBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, AppCompatButton upgradeButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.upgradeButton = upgradeButton;
    }
}
