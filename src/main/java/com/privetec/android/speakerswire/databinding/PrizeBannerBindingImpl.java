/*
 * Fills a game status card from a GameUiModel. setModel stores the model, sets dirty bit 1 and
 * requests a rebind; executeBindings later reads the date, time, prize money and live flag. The
 * date goes to titleText, the time to scoreText and the prize money to statusText. The live flag
 * drives the visibility of titleText and subtitleText in opposite directions. Bit 2 marks a full
 * invalidate, and both bits fall under the mask 3 checked before any view is updated.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.reminder.models.GameUiModel;
import com.privetec.android.speakerswire.view.VisibilityUtil;

public class PrizeBannerBindingImpl extends GameStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 5);
        sViewsWithIds.put(R.id.center_horizontal_guideline, 6);
        sViewsWithIds.put(R.id.bottom_view_with_gradient, 7);
        // Slots 5 to 8 are located by view id; mapBindings fills the remaining slots from the
        // layout, and slot 0 is the card itself.
        sViewsWithIds.put(R.id.prize_money_text, 8);
    }

    private final CardView cardView;

    private long mDirtyFlags = -1L;

    public PrizeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PrizeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[7], (Guideline) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[4]);
        // Clearing the tags on the bound views removes the binding tags the layout used for slot
        // lookup.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.scoreText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 2, which is inside mask 3, so the next pass rewrites every bound
        // view.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(GameUiModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameUiModel Model = this.model;
        boolean modelVisibilityEnum = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsLive = false;
        String modelScore = null;
        String modelStatus = null;
        String safeUnboxModelPrizeMoney = null;

        // With a null model every string stays null and the live flag stays false. The texts are
        // then cleared, titleText gets the flag true and subtitleText gets false.
        if ((dirtyFlags & 3L) != 0L) {

            if (Model != null) {
                // read model.time
                modelScore = Model.getTime();
                // read model.isLive
                androidxDatabindingViewDataBindingSafeUnboxModelIsLive = Model.isLive();
                // read model.prizeMoney
                safeUnboxModelPrizeMoney = Model.getPrizeMoney();
                // read model.date
                modelStatus = Model.getDate();
            }

            // Example: a live model gives true for subtitleText and false for titleText; a model
            // that is not live gives the reverse, so exactly one of the two receives true.
            modelVisibilityEnum = !androidxDatabindingViewDataBindingSafeUnboxModelIsLive;
        }

        if ((dirtyFlags & 3L) != 0L) {

            // titleText shows the value read from getDate, whatever the local variable is called.
            TextViewBindingAdapter.setText(this.titleText, modelStatus);
            this.titleText.setVisibility(VisibilityUtil.toVisibility(modelVisibilityEnum));

            this.subtitleText.setVisibility(VisibilityUtil.toVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsLive));

            // scoreText shows the value from getTime, and statusText below shows the prize money.
            TextViewBindingAdapter.setText(this.scoreText, modelScore);

            TextViewBindingAdapter.setText(this.statusText, safeUnboxModelPrizeMoney);
        }
    }
}
