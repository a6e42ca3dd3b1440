/*
 * Binds the swooper-star screen. mapBindings creates bindings for two included layouts inside the
 * inner container and locates the other views, and the constructor hands them to the base class.
 * setModel stores a PrizeLabels and raises a flag. executeBindings then passes the model to the
 * ranking layout's binding and the cash title to tv3, and always lets both nested bindings run
 * their own pending work. Each nested binding is also forwarded invalidation, pending checks and
 * the lifecycle owner.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.swooperstar.viewmodels.PrizeLabels;

public class SwooperStarBindingImpl extends SwooperStarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The includes sit under slot 1, the inner ConstraintLayout; item_ranking_layout's binding
        // goes to slot 3 and item_how_to_swooperstar's to slot 4.
        sIncludes.setIncludes(1
            , new String[] {"item_ranking_layout", "item_how_to_swooperstar"}
            , new int[] {3, 4}
            , new int[] {R.layout.item_ranking_layout, R.layout.item_how_to_swooperstar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submission_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.wallet_balance_tv, 8);
        sViewsWithIds.put(R.id.tap_to_tv, 9);
        sViewsWithIds.put(R.id.cahout_tv, 10);
        sViewsWithIds.put(R.id.line2, 11);
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;

    public SwooperStarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SwooperStarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names differ from view IDs. title is the view with id cahout_tv, tv1 is
        // submission_tv, tv2 time_tv, tv4 tap_to_tv and tv5 wallet_balance_tv, and divider1 and
        // divider2 are line and line2. tv3 is tagged slot 2, the only text view with a bound
        // expression.
        super(bindingComponent, root, 2
                , (TextView) bindings[10]
                , (ImageTextBinding) bindings[4]
                , (View) bindings[7]
                , (View) bindings[11]
                , (InfoItemBinding) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tv3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit. It lies in the 0xc mask, so a full rebind writes tv3
            // and the ranking model, and both nested bindings are invalidated as well.
            mDirtyFlags = 8L;
        }
        rankingLayout.invalidateAll();
        howToLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rankingLayout.hasPendingBindings()) {
            return true;
        }
        if (howToLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(PrizeLabels Model) {
        // Stored before the flag is raised, so the next pass reads the new model.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // binding id of the model variable
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rankingLayout.setLifecycleOwner(lifecycleOwner);
        howToLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ranking layout's binding and 1 is the how-to layout's; each change
        // raises its own bit, 0x1 or 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingLayout((InfoItemBinding) object, fieldId);
            case 1 :
                return onChangeHowToLayout((ImageTextBinding) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeRankingLayout(InfoItemBinding RankingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHowToLayout(ImageTextBinding HowToLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelCashTitle = null;
        PrizeLabels model = mModel;

        // 0xc covers the model and full-invalidation bits. For example, setModel gives 0x4, and
        // 0x4 & 0xc is 0x4, so tv3 and the ranking model update; a nested-binding change alone
        // (0x1 or 0x2) skips both.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model the cash title stays null, and null is passed on to the ranking
            // layout.
            if (model != null) {
                // read model.CashTitle
                modelCashTitle = model.getCashTitle();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Set before executeBindingsOn below, so the nested binding sees the new model in this
            // same pass.
            this.rankingLayout.setModel(model);
            TextViewBindingAdapter.setText(this.tv3, modelCashTitle);
        }
        // Runs on every pass whatever bits were set, so pending work in either nested binding is
        // always flushed here.
        executeBindingsOn(rankingLayout);
        executeBindingsOn(howToLayout);
    }

    /* Flag mapping
        flag 0 (0x1L): rankingLayout
        flag 1 (0x2L): howToLayout
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
