/*
 * Keeps the cash-out screen's visibility in step with two ObservableBoolean flags on
 * CashOutViewModel. setViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * both flags, re-registers their listeners and updates only the view groups whose bits are set.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.games.trivia.viewModel.CashOutViewModel;
import com.privetec.android.speakerswire.views.BackAwareEditText;

public class CashOutBindingImpl extends CashOutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ScrollView rootScrollView;

    public CashOutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots hold the root plus twelve views: indices 1 to 7 carry binding expressions and
        // are found by their layout tags, and indices 8 to 12 are found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CashOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are requested: 0 watches transactionInProgress and 1 watches
        // paymentOptionsInProgress, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[11], (Button) bindings[6], (LottieAnimationView) bindings[10], (ImageView) bindings[9], (ConstraintLayout) bindings[8], (TextView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[12], (ProgressBar) bindings[5], (BackAwareEditText) bindings[3], (ProgressBar) bindings[4], (TextView) bindings[7]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows this to
        // the full-refresh bit 8.
        this.mDirtyFlags = -1L;
        // The tags that mapBindings used to locate the expression-bound views are cleared once
        // those views are captured.
        this.cashOutButton.setTag(null);
        this.paymentOptionsText.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.paymentOptionsList.setTag(null);
        this.paymentOptionsProgress.setTag(null);
        this.paymentNumberInput.setTag(null);
        this.transactionProgress.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes every mask in executeBindings (15, 14 and 13), so all views are
            // refreshed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // com.privetec.android.speakerswire.databinding.CashOutBinding
    public void setViewModel(CashOutViewModel viewModel) {
        // The field is set before the dirty bit, so the rebind requested below reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies this binding's own property listeners that the view model changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each change
        // only sets a bit, and returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTransactionInProgress((ObservableBoolean) object, fieldId);
            case 1:
                return onChangePaymentOptionsInProgress((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTransactionInProgress(ObservableBoolean transactionInProgress, int fieldId) {
        // ObservableBoolean reports its changes with the whole-object id BR._all, so that is the
        // only id that marks the flag. Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentOptionsInProgress(ObservableBoolean paymentOptionsInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CashOutViewModel viewModel = this.mViewModel;
        boolean progressVisible = false;
        boolean transactionInProgressBoolean;
        boolean buttonVisible;
        boolean paymentOptionsInProgressBoolean;
        // Dirty bits: 1 = transactionInProgress, 2 = paymentOptionsInProgress, 4 = viewModel, 8 = all
        if ((15 & dirtyFlags) != 0) {
            ObservableBoolean paymentOptionsInProgress = null;
            // Both observables are read on any change, since the cash-out button depends on both.
            if ((dirtyFlags & 15) != 0) {
                ObservableBoolean transactionInProgress;
                // A null view model gives a null observable, which reads as false below.
                if (viewModel != null) {
                    transactionInProgress = viewModel.getTransactionInProgress();
                } else {
                    transactionInProgress = null;
                }
                // Re-registering on every pass keeps slot 0 pointed at the current model's
                // observable, so replacing the view model moves the listener too.
                updateRegistration(0, transactionInProgress);
                transactionInProgressBoolean = transactionInProgress != null ? transactionInProgress.get() : false;
                // The button and the input are allowed only while no transaction is running.
                buttonVisible = !transactionInProgressBoolean;
            } else {
                transactionInProgressBoolean = false;
                buttonVisible = false;
            }
            // Read on any change, together with transactionInProgress above.
            if ((dirtyFlags & 15) != 0) {
                if (viewModel != null) {
                    paymentOptionsInProgress = viewModel.getPaymentOptionsInProgress();
                }
                updateRegistration(1, paymentOptionsInProgress);
                paymentOptionsInProgressBoolean = paymentOptionsInProgress != null ? paymentOptionsInProgress.get() : false;
                // progressVisible is true while payment options are not loading. For example,
                // loaded options and no transaction give progressVisible true and buttonVisible
                // true, so the button shows.
                if (!paymentOptionsInProgressBoolean) {
                    progressVisible = true;
                }
            } else {
                paymentOptionsInProgressBoolean = false;
            }
        } else {
            paymentOptionsInProgressBoolean = false;
            transactionInProgressBoolean = false;
            buttonVisible = false;
        }
        // Mask 14 matches when the payment options flag, the model or everything changed; a change
        // to transactionInProgress alone (bit 1) skips these fades.
        if ((14 & dirtyFlags) != 0) {
            // The button needs both flags clear: loading options or a running transaction each
            // hide it.
            ViewExtensionsKt.fadeVisibility(this.cashOutButton, progressVisible && buttonVisible);
            ViewExtensionsKt.fadeVisibility(this.paymentOptionsText, progressVisible);
            ViewExtensionsKt.fadeVisibility(this.paymentOptionsList, progressVisible);
            // The options spinner is set directly and is the inverse of the options text, list and
            // error text.
            this.paymentOptionsProgress.setVisibility(VisibilityUtil.toVisibility(paymentOptionsInProgressBoolean));
            ViewExtensionsKt.fadeVisibility(this.errorText, progressVisible);
        }
        // Mask 13 matches for the transaction flag, the model or everything, but not for a payment
        // options change alone.
        if ((dirtyFlags & 13) != 0) {
            // Only when bit 1 is the sole set bit does the button skip the fade path: any running
            // animation is cancelled, alpha is restored to 1 and visibility is set at once.
            // Example: dirty 1 with a transaction starting gives buttonVisible false, so the
            // button is hidden immediately, the input is disabled and transactionProgress is
            // shown.
            if ((dirtyFlags & 14) == 0) {
                this.cashOutButton.animate().cancel();
                this.cashOutButton.setAlpha(1f);
                this.cashOutButton.setVisibility(VisibilityUtil.toVisibility(buttonVisible && progressVisible));
            }
            this.paymentNumberInput.setEnabled(buttonVisible);
            this.transactionProgress.setVisibility(VisibilityUtil.toVisibility(transactionInProgressBoolean));
        }
    }

    static {
        // Views without binding expressions are mapped to slots 8 to 12 so that mapBindings
        // captures them for the base fields.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container_cl, 8);
        sViewsWithIds.put(R.id.close_iv, 9);
        sViewsWithIds.put(R.id.cashout_iv, 10);
        sViewsWithIds.put(R.id.balance_tv, 11);
        sViewsWithIds.put(R.id.payment_number_set, 12);
    }
}
