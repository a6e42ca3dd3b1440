/*
 * Abstract data-binding base for a layout that exposes one TextView, the contest title. A concrete
 * subclass finds that view in the inflated layout and passes it to the constructor, which stores
 * it in a public final field.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractContestTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView contestTitle;

    protected AbstractContestTitleBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                                          final TextView contestTitle) {
        super(bindingComponent, root, localFieldCount);
        this.contestTitle = contestTitle;
    }


}
