/*
 * Concrete binding for a single leaderboard user row. It holds a nullable LeaderBoardUserModel,
 * and on each rebind copies the model's formatted balance into answerText, its image value into
 * rainbowImage through loadImage, and a formatted handle into labelText. Eight slots come from
 * mapBindings: slots 4 to 7 by view id, and the root and slots 1 to 3 by binding tags that are
 * cleared after capture. executeBindings reads the dirty bits once and derives an extra
 * present-or-absent bit for the handle, which decides whether a string resource is formatted.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class TriviaAnswerBindingImpl extends AbstractTriviaAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views mapped here by id, slots 4 to 7, carry no binding expressions and are never
        // written by executeBindings.
        sViewsWithIds.put(R.id.rainbow_guidline, 4);
        sViewsWithIds.put(R.id.label_tv, 5);
        sViewsWithIds.put(R.id.contact_sync, 6);
        sViewsWithIds.put(R.id.verify_number_tv, 7);
    }

    // 0x1 trivia, 0x2 invalidate all, 0x4 / 0x8 handle absent / present
    private long dirtyFlags = -1;

    public TriviaAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private TriviaAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextViewFonted) bindings[6]
                , (TextView) bindings[2]
                , (TextViewFonted) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (TextViewFonted) bindings[7]
        );
        // Only the three views that executeBindings writes, plus the root, carried binding tags,
        // so only these four are cleared.
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        this.rainbowImage.setTag(null);
        this.answerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone marks a full rebind; executeBindings tests it together with the trivia bit
            // through the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTrivia(@Nullable LeaderBoardUserModel trivia) {
        // Stores the model and ORs in the trivia bit so other pending bits are kept. It then
        // notifies property listeners and schedules a rebind; the views change only when
        // executeBindings runs.
        this.trivia = trivia;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Copies and clears the flags under the lock and then works only on the local copy, so the
     * bits added below (0x4, 0x8) never reach the field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel trivia = this.trivia;
        java.lang.String imageTriviaString = null;
        java.lang.String balanceAppString = null;
        boolean isEmpty = false;
        java.lang.String handleStringUserHandle = null;
        java.lang.String answerTriviaString = null;
        java.lang.String handleTextResourcesGetStringHandle_string = null;
        java.lang.String handleStringUserHandle2 = null;

        // 0x3 means the model changed or a full rebind was requested; either way every text and
        // the image are recomputed from the current model.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all three values stay null, so the handle counts as absent.
            if (trivia != null) {
                // read trivia.handle
                handleStringUserHandle = trivia.getUserHandle();
                imageTriviaString = trivia.getFormattedBalance();
                // read trivia.image
                answerTriviaString = trivia.getUserImage();
            }
            // isEmpty is true when a handle is present. For example, handle "sam" adds 0x8, while
            // a null handle adds 0x4.
            isEmpty = handleStringUserHandle != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // The resource is loaded and formatted only when a handle exists. For example, handle
        // "sam" is substituted into handle_string; a missing handle never produces formatted text.
        if ((dirtyFlags & 0x8L) != 0) {
            handleTextResourcesGetStringHandle_string = labelText.getResources().getString(R.string.handle_string);
            handleStringUserHandle2 = String.format(handleTextResourcesGetStringHandle_string, handleStringUserHandle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handle leaves handleStringUserHandle2 null, so the label gets an empty string
            // instead. The balance may still be null and is passed to answerText as it is.
            balanceAppString = (handleStringUserHandle != null) ? handleStringUserHandle2 : "";
            TextViewBindingAdapter.setText(this.labelText, balanceAppString);
            // Passes the model's image value with no placeholder drawable and a null Integer.
            ViewExtensionsKt.loadImage(this.rainbowImage, answerTriviaString, (Drawable) null, (Integer) null);
            TextViewBindingAdapter.setText(this.answerText, imageTriviaString);
        }
    }

}
