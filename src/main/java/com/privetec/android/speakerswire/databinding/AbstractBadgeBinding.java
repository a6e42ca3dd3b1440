/*
 * Declares the count text view, the root constraint layout and an Integer count variable for a
 * badge, leaving setCount to a subclass such as BadgeBinding, which stores the value in mCount and
 * schedules a rebind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBadgeBinding extends ViewDataBinding {

    public final TextView countText;
    public final ConstraintLayout rootLayout;
    /**
     * May be null; BadgeBinding reads it through safeUnbox.
     */
    protected Integer mCount;

    protected AbstractBadgeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView countText
            , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.countText = countText;
        this.rootLayout = rootLayout;
    }
    public abstract void setCount(Integer Count);
}
