/*
 * Concrete binding for the leaderboard screen, combining its own views with an included
 * single-user layout whose binding it owns. The model and showDetails setters OR bits into a
 * shared dirtyFlags word under the object lock. executeBindings snapshots and clears that word; it
 * rewrites name, avatar and handle on a model or full-rebind bit, updates contentLayout visibility
 * on a showDetails or full-rebind bit, and then always lets the nested binding execute.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the nested binding so both
 * halves stay in step.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class TriviaLeaderboardBindingImpl extends AbstractTriviaLeaderboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots in total. The include entry says the view in slot 1 contains
        // leaderboard_single_user_lay, whose binding lands in slot 6 and is cast to
        // AbstractTriviaAnswerBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1, new String[]{"leaderboard_single_user_lay"}, new int[]{6},
                new int[]{R.layout.leaderboard_single_user_lay});
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 12 are found by id and slots 0 to 5 by binding tags. Slot 6 holds the nested
        // binding rather than a view.
        sViewsWithIds.put(R.id.this_week_cb, 7);
        sViewsWithIds.put(R.id.rainbow_guidline, 8);
        sViewsWithIds.put(R.id.rainbow_iv, 9);
        sViewsWithIds.put(R.id.winners_rv, 10);
        sViewsWithIds.put(R.id.leader_board_pb, 11);
        sViewsWithIds.put(R.id.empty_global_tv, 12);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The slot-1 view that hosts the included layout.
     */
    private final ConstraintLayout contentRootLayout;

    // 0x1 included layout, 0x2 trivia, 0x4 showDetails, 0x8 invalidate all,
    // 0x10 / 0x20 handle absent / present
    private long dirtyFlags = -1;

    public TriviaLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    private TriviaLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed local field; onFieldChange treats field 0 as the
        // nested binding.
        super(bindingComponent, root, 1
                , (TextViewFonted) bindings[12]
                , (ProgressBar) bindings[11]
                , (AbstractTriviaAnswerBinding) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[8]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (CheckBox) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentRootLayout = (ConstraintLayout) bindings[1];
        this.contentRootLayout.setTag(null);
        this.userName.setTag(null);
        this.contentLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.handleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, matched by both masks 0xa and 0xc in executeBindings.
            dirtyFlags = 0x8L;
        }
        // Invalidating the nested binding as well makes the next pass redraw the included views,
        // not just this layout's.
        singleUserLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so a caller waiting on this binding
        // waits for both.
        if (singleUserLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTrivia(@Nullable LeaderBoardUserModel trivia) {
        this.trivia = trivia;
        synchronized (this) {
            // Bit 0x2 pairs with 0x8 in the mask 0xa, so a new model rewrites the name, avatar and
            // handle views but leaves visibility alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            // Bit 0x4 pairs with 0x8 in the mask 0xc, so changing the flag only recomputes
            // contentLayout visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so lifecycle-aware bindings inside it follow
        // this screen's lifecycle.
        singleUserLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the nested binding; any other id is ignored and returns false.
                return onSingleUserLayoutChanged((AbstractTriviaAnswerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onSingleUserLayoutChanged(AbstractTriviaAnswerBinding AbstractTriviaAnswerBinding, int fieldId) {
        // Only a change of all its properties, BR._all, sets bit 0x1 and returns true, which tells
        // the framework a rebind is needed. A single-property change returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local snapshot of the flags, so the bits added below (0x10, 0x20) stay local,
        // and setters called meanwhile start a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String balanceAppString = null;
        com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel trivia = this.trivia;
        java.lang.String imageTriviaString = null;
        java.lang.String handleStringUserHandle = null;
        boolean isEmpty = false;
        java.lang.String imageUserImage = null;
        boolean showDetails = this.showDetails;
        java.lang.String handleTextResourcesGetStringHandle_string = null;
        java.lang.String handleStringUserHandle2 = null;
        boolean showDetailsViewInvisibleShowDetails = false;

        // 0xa matches a model change (0x2) or a full rebind (0x8). For example, after only
        // setTrivia the flags are 0x2, which pass this test but not the 0xc one.
        if ((dirtyFlags & 0xaL) != 0) {
            if (trivia != null) {
                imageTriviaString = trivia.getFormattedBalance();
                // read trivia.image
                imageUserImage = trivia.getUserImage();
                // read trivia.handle
                handleStringUserHandle = trivia.getUserHandle();
            }


            // isEmpty is true when a handle exists. A non-null handle adds 0x20; a null handle or
            // a null model adds 0x10.
            isEmpty = handleStringUserHandle != null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The visibility input is the negation of showDetails; for example, showDetails true
            // passes false to VisibilityUtil.toVisibility.
            showDetailsViewInvisibleShowDetails = !showDetails;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Loaded from handleText's resources and formatted only when a handle exists; a handle
            // such as "sam" is substituted into handle_string.
            handleTextResourcesGetStringHandle_string = handleText.getResources().getString(R.string.handle_string);
            handleStringUserHandle2 = String.format(handleTextResourcesGetStringHandle_string, handleStringUserHandle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no handle the formatted string stays null, so handleText gets an empty string.
            // userName receives the model's formatted balance.
            balanceAppString = (handleStringUserHandle != null) ? handleStringUserHandle2 : "";
            TextViewBindingAdapter.setText(this.userName, imageTriviaString);
            ViewExtensionsKt.loadImage(this.avatarImage, imageUserImage, (Drawable) null, (Integer) null);
            TextViewBindingAdapter.setText(this.handleText, balanceAppString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentLayout.setVisibility(VisibilityUtil.toVisibility(showDetailsViewInvisibleShowDetails));
        }

        // Runs the nested binding's pass every time, whatever the flags, so its own dirty bits
        // decide whether it changes anything.
        executeBindingsOn(singleUserLayout);
    }

}
