/*
 * Declares the one view of the connected accounts layout that callers use, a RecyclerView, held in
 * a final field that the concrete binding's constructor sets once.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the connected social accounts list (layout social_connected_account_activity).
 */
public abstract class SocialLinkBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView socialLinkAccountRv;

    protected SocialLinkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView socialLinkAccountRv) {
        super(bindingComponent, root, localFieldCount);
        this.socialLinkAccountRv = socialLinkAccountRv;
    }
}
