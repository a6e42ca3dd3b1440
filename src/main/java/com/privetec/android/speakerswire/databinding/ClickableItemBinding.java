/*
 * Binds a FaqVideoHelper model to a layout with a title text and an icon image. setModel stores
 * the model, marks it dirty and schedules a rebind. executeBindings then reads the title, the
 * video link and a click listener from the model and writes them to both views. The dirty bits are
 * one long shared by invalidateAll, setModel, hasPendingBindings and executeBindings, and each
 * access is guarded by synchronizing on the binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.swooperstar.viewmodels.FaqVideoHelper;

public class ClickableItemBinding extends ImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The views with these ids go to indexes 3 and 4 of the mapped array; the constructor
        // reads the title from index 1, the icon from index 2 and the root from index 0.
        viewsWithIds.put(R.id.how_tv, 3);
        viewsWithIds.put(R.id.circle_img, 4);
    }

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2]);
        this.titleTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means everything is stale; setModel adds bit 1, and executeBindings tests both
            // bits with mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setModel(FaqVideoHelper newModel) {
        this.model = newModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Observers of the property with id 17 are notified before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaqVideoHelper modelObj = this.model;
        String videoLink = null;
        String modelTitle = null;
        View.OnClickListener btnListener = null;
        // Example: right after construction the flags are 2, and after setModel they are 3; in
        // both cases (flags & 3) is nonzero, so the model is read. A null model leaves the title,
        // link and listener null, so the text is cleared, the click listeners are removed and a
        // null link is passed to the image loader.
        if ((j & 3) != 0) {
            if (modelObj != null) {
                modelTitle = modelObj.getTitle();
                videoLink = modelObj.getVideoLink();
                btnListener = modelObj.createClickListener();
            }
        }
        if ((j & 3) != 0) {
            this.titleTv.setOnClickListener(btnListener);
            TextViewBindingAdapter.setText(this.titleTv, modelTitle);
            this.iconImg.setOnClickListener(btnListener);
            ViewExtensionsKt.loadImageWithGlide(this.iconImg, videoLink, (Drawable) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
