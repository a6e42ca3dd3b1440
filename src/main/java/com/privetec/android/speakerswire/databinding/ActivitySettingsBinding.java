/*
 * Abstract base of the settings-screen binding. It holds the app-version text view, which the
 * implementation finds by id and passes in.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings screen with the app version (layout activity_settings).
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView appVersionTv;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observed fields.
     */
    protected ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView appVersionTv) {
        super(bindingComponent, root, localFieldCount);
        this.appVersionTv = appVersionTv;
    }
}
