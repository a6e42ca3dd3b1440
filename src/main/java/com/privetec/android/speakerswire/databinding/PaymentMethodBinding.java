/*
 * Fills PaymentMethodBaseBinding from a layout with a ConstraintLayout root. The static table
 * gives each of seven view ids a slot, mapBindings collects all eight slots in one pass over the
 * tree, and the private constructor casts them and passes them on. No variables are bound, so
 * executeBindings clears the one dirty bit that invalidateAll sets without changing any view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class PaymentMethodBinding extends PaymentMethodBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids use slots 1 to 7 and the total passed to
        // mapBindings is 8.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.payment_method_image, 1);
        viewsWithIds.put(R.id.payment_header, 2);
        viewsWithIds.put(R.id.payment_info, 3);
        viewsWithIds.put(R.id.paytm_btn, 4);
        viewsWithIds.put(R.id.swoo_wallet_btn, 5);
        viewsWithIds.put(R.id.swoo_wallet_tv, 6);
        viewsWithIds.put(R.id.close_iv, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, so the close image
        // in slot 7 comes first and the method image in slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once it is held in a field; setRootTag then links the root
        // view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable is registered because the local field count is 0, so this always returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
