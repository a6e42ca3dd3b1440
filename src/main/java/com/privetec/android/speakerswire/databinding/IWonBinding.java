/*
 * Binds the win screen to a WinnerUiModel. setCommonModel stores the model, sets dirty bit 0 and
 * requests a rebind. executeBindings then copies the amount won into the title and the user handle
 * into the subtitle, and loads the image URL into the background. mapBindings collects ten views:
 * slots 1 to 3 are the bound views whose tags the constructor clears, and slots 4 to 9 are found
 * by id. setViewModel only stores its argument.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel;
import com.privetec.android.speakerswire.games.trivia.viewModel.IWonViewModel;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;

public class IWonBinding extends IWonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // bit 0: commonModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public IWonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IWonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base constructor in its parameter order, so slot numbers are not
        // sequential: bannerImage is slot 7, while backgroundImage, the last argument, is slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (Guideline) bindings[5], (ImageView) bindings[6], (View) bindings[4], (ProgressBar) bindings[9], (TextView) bindings[3], (TextViewFonted) bindings[8], (TextView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.backgroundImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * @param gameIWon the commonModel to set
     */
    @Override
    public void setCommonModel(WinnerUiModel gameIWon) {

        this.commonModel = gameIWon;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * @param vm the viewModel to set
     */
    @Override
    public void setViewModel(IWonViewModel vm) {

        // No dirty bit is set and no rebind is requested, so assigning a view model on its own
        // changes nothing on screen.
        this.viewModel = vm;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WinnerUiModel model = this.commonModel;
        // Mask 5 covers bit 0 (commonModel) and bit 2 (full rebind). invalidateAll sets 4, and 5 &
        // 4 = 4, so the first pass binds too, while a later setCommonModel gives 5 & 1 = 1.
        long l5Flag = 5L & dirtyFlags;
        String image = null;
        String bonus = null;
        String userName = null;
        if (l5Flag != 0L) {
            // With a null model the three values stay null, so both texts are set to null and
            // loadImage is called with a null URL.
            if (model != null) {
                image = model.getImageUrl();
                bonus = model.getAmountWon();
                userName = model.getUserHandle();
            }
        }
        if (l5Flag != 0L) {
            TextViewBindingAdapter.setText(this.titleText, bonus);
            TextViewBindingAdapter.setText(this.subtitleText, userName);
            ViewExtensionsKt.loadImage(this.backgroundImage, image, (Drawable) null, (Integer) null);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_v, 4);
        sViewsWithIds.put(R.id.center_horizontal_guideline, 5);
        sViewsWithIds.put(R.id.close_iwon_iv, 6);
        sViewsWithIds.put(R.id.banner_iv, 7);
        sViewsWithIds.put(R.id.share_iwon_tvf, 8);
        sViewsWithIds.put(R.id.iwon_pb, 9);
    }
}
