/*
 * Binds the candy-rush round-stats screen to a RoundStatsUiModel. Views are located once through
 * mapBindings and cached. setModel and changes in the model's points LiveData raise bits in
 * mDirtyFlags. executeBindings later snapshots and clears those bits under the object lock, then
 * writes only the views that depend on the raised bits. Milestone labels and amounts come from the
 * model's first three buckets, mCashTv shows the level text, and tvTitle shows the points value
 * through a view-extension helper.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.games.candyrush.models.MilesStoneUiModel;
import com.privetec.android.speakerswire.games.candyrush.models.RoundStatsUiModel;
import com.robinhood.ticker.TickerView;

import java.util.List;

public class CandyRushBindingImpl extends CandyRushBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each ID-only view to its slot in the bindings array. Slots 0 to 8 are the tagged
        // views whose content is bound, and slots 9 to 29 are these ID-only views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 9);
        sViewsWithIds.put(R.id.inner_container, 10);
        sViewsWithIds.put(R.id.awesome_tv, 11);
        sViewsWithIds.put(R.id.lottie_container, 12);
        sViewsWithIds.put(R.id.progress_lottie, 13);
        sViewsWithIds.put(R.id.vertical_inner_guideline1, 14);
        sViewsWithIds.put(R.id.vertical_inner_guideline2, 15);
        sViewsWithIds.put(R.id.vertical_inner_guideline3, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.view2, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.user_iv, 20);
        sViewsWithIds.put(R.id.user_count_tv1, 21);
        sViewsWithIds.put(R.id.user_count_tv2, 22);
        sViewsWithIds.put(R.id.user_count_tv3, 23);
        sViewsWithIds.put(R.id.vertical_guideline1, 24);
        sViewsWithIds.put(R.id.vertical_guideline2, 25);
        sViewsWithIds.put(R.id.vertical_guideline3, 26);
        sViewsWithIds.put(R.id.money_iv, 27);
        sViewsWithIds.put(R.id.plus_icon1, 28);
        sViewsWithIds.put(R.id.plus_icon2, 29);
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final TextView mCashTv;

    public CandyRushBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 is the slot count, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private CandyRushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the points LiveData. Each cast must match the view type
        // at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
                , (TextView) bindings[11]
                , (ImageView) bindings[9]
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[12]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (ImageView) bindings[27]
                , (ImageView) bindings[28]
                , (ImageView) bindings[29]
                , (TextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (LottieAnimationView) bindings[13]
                , (TickerView) bindings[21]
                , (TickerView) bindings[22]
                , (TickerView) bindings[23]
                , (ImageView) bindings[20]
                , (Guideline) bindings[24]
                , (Guideline) bindings[25]
                , (Guideline) bindings[26]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (Guideline) bindings[16]
                , (View) bindings[17]
                , (View) bindings[18]
                , (View) bindings[19]
        );
        // Clears the lookup tags mapBindings read on the nine bound views, slots 0 to 8.
        this.card.setTag(null);
        // The base class has no field for this view, so it is kept here; it shows the model's
        // level text.
        this.mCashTv = (TextView) bindings[8];
        this.mCashTv.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotal.setTag(null);
        this.tvFooter.setTag(null);
        this.tvSubtitle.setTag(null);

        // setRootTag lets the binding be retrieved from the root view later, and invalidateAll
        // then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces the all-bits starting value. 0x4 means rebind everything and
            // passes both masks in executeBindings, so every view is written.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(RoundStatsUiModel Model) {
        // Stored before the flag is raised, so the rebind always sees the new model. If null is
        // passed, the texts are set from null values and tvTitle gets 0.0.
        this.mModel = Model;
        synchronized (this) {
            // 0x2 marks the model itself as changed, which re-reads the buckets, the level text
            // and the points.
            mDirtyFlags |= 0x2L;
        }
        // binding id of the model variable
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount((MutableLiveData<Double>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAmount(MutableLiveData<Double> ViewModelAmount, int fieldId) {
        // A LiveData change arrives with BR._all, and returning true tells the base class a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Only the points bit is raised, so the next pass skips re-reading the buckets.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so flags raised while this pass runs survive for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setModel cannot swap the model midway through
        // the pass.
        RoundStatsUiModel model = mModel;
        double javaLangDoubleViewModelAmountGet = 0.0;
        String levelText = null;
        String mileStoneTv1MileStone = null;
        String mileStoneTv1Amount = null;
        String mileStoneTv2MileStone = null;
        String mileStoneTv2Amount = null;
        String mileStoneTv3MileStone = null;
        String mileStoneTv3Amount = null;
        MutableLiveData<Double> viewModelAmount = null;

        // 0x7 covers every bit, so any change recomputes points. For example, a points-only change
        // gives 0x1: it passes this test but fails the 0x6 test, so the milestone texts keep their
        // old values.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                List<MilesStoneUiModel> modelGetBuckets = null;
                MilesStoneUiModel mileStoneTv1 = null;
                MilesStoneUiModel mileStoneTv2 = null;
                MilesStoneUiModel mileStoneTv3 = null;
                if (model != null) {
                    // read model.buckets
                    modelGetBuckets = model.getBuckets();
                    // read model.levelText
                    levelText = model.getLevelText();
                }
                // The list needs at least three entries, since List.get throws
                // IndexOutOfBoundsException past the end. A null list leaves all six milestone
                // strings null.
                if (modelGetBuckets != null) {
                    mileStoneTv1 = modelGetBuckets.get(0);
                    mileStoneTv3 = modelGetBuckets.get(2);
                    mileStoneTv2 = modelGetBuckets.get(1);
                }
                // Each bucket may be null on its own; if so, its label and amount stay null.
                if (mileStoneTv1 != null) {
                    mileStoneTv1MileStone = mileStoneTv1.getMileStone();
                    mileStoneTv1Amount = mileStoneTv1.getAmount();
                }
                if (mileStoneTv3 != null) {
                    mileStoneTv3MileStone = mileStoneTv3.getMileStone();
                    mileStoneTv3Amount = mileStoneTv3.getAmount();
                }
                if (mileStoneTv2 != null) {
                    mileStoneTv2Amount = mileStoneTv2.getAmount();
                    mileStoneTv2MileStone = mileStoneTv2.getMileStone();
                }
            }
            // Read on every pass of this block, so the registration below always follows the
            // current model's LiveData.
            if (model != null) {
                // read model.points
                viewModelAmount = model.getPoints();
            }
            // Registers this LiveData in local slot 0, so its changes reach
            // onChangeViewModelAmount. Passing null when there is no model leaves nothing observed
            // in that slot.
            updateLiveDataRegistration(0, viewModelAmount);
            // safeUnbox turns a null LiveData or a null value into 0.0, so setPointsText always
            // receives a number.
            javaLangDoubleViewModelAmountGet =
                    ViewDataBinding.safeUnbox(viewModelAmount != null ? viewModelAmount.getValue() : null);
        }
        // Writes by position: bucket 0 label to tv1 and amount to tvTotal, bucket 1 to tv2 and
        // tvFooter, and bucket 2 to tv3 and tvSubtitle.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mCashTv, levelText);
            TextViewBindingAdapter.setText(this.tv1, mileStoneTv1MileStone);
            TextViewBindingAdapter.setText(this.tv2, mileStoneTv2MileStone);
            TextViewBindingAdapter.setText(this.tv3, mileStoneTv3MileStone);
            TextViewBindingAdapter.setText(this.tvTotal, mileStoneTv1Amount);
            TextViewBindingAdapter.setText(this.tvFooter, mileStoneTv2Amount);
            TextViewBindingAdapter.setText(this.tvSubtitle, mileStoneTv3Amount);
        }
        // Runs when any bit is set, so tvTitle follows every points change as well as every new
        // model.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setPointsText(this.tvTitle, javaLangDoubleViewModelAmountGet);
        }
    }

    /* Flag mapping
        flag 0 (0x1L): model.points
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
