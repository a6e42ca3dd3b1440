/*
 * Base for bindings whose layout exposes one progress bar, which is kept in loadingProgress and
 * set once by the subclass constructor; DataLoadingBinding passes the view from its slot 1.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressLoadingBinding extends ViewDataBinding {

    protected ProgressLoadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ProgressBar loadingProgress) {
        super(bindingComponent, root, localFieldCount);
        this.loadingProgress = loadingProgress;
    }
    @NonNull
    public final ProgressBar loadingProgress;

}
