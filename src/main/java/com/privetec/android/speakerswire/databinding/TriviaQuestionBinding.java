/*
 * Binds a trivia question screen with several root views to a TriviaQuestionViewModel. The bound
 * views are three ProgressButtonView options, a result TextView and a status TextView.
 * setViewModel and two observable listeners set bits in the synchronized mDirtyFlags.
 * executeBindings later copies and clears those bits and updates only the views whose inputs
 * changed. The model's subtitle ObservableField and visible ObservableBoolean are registered in
 * observable slots 0 and 1, so their changes return through onFieldChange. Until a model is set,
 * the options receive null choices, the texts are null and every visibility is computed from
 * false.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.games.trivia.viewmodel.TriviaQuestionViewModel;
import com.privetec.android.speakerswire.games.trivia.views.ProgressButtonView;
import com.privetec.android.speakerswire.models.trivia.Choice;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class TriviaQuestionBinding extends TriviaBindingBase2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public TriviaQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ten tag-indexed slots, since sViewsWithIds is null. Slot 0 is the background, 1 the
        // answer label, 2 the header, 3 and 4 the animations, 5 the result text, 6 to 8 the
        // options and 9 the status text.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }

    private TriviaQuestionBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 reserves two observable listener slots. These match the localFieldId values 0 and
        // 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, roots[0], 2
                , (TextView) bindings[1]
                , (ProgressButtonView) bindings[6]
                , (ProgressButtonView) bindings[7]
                , (ProgressButtonView) bindings[8]
                , (View) bindings[0]
                , (TextView) bindings[5]
                , (TextViewFonted) bindings[2]
                , (TextView) bindings[9]
                , (LottieAnimationView) bindings[3]
                , (LottieAnimationView) bindings[4]
        );
        // Every one of the ten views was found by binding tag, so all ten tags are cleared.
        this.answerLabel.setTag(null);
        this.optionA.setTag(null);
        this.optionB.setTag(null);
        this.optionC.setTag(null);
        this.background.setTag(null);
        this.resultText.setTag(null);
        this.headerText.setTag(null);
        this.statusText.setTag(null);
        this.animationLeft.setTag(null);
        this.animationRight.setTag(null);

        // Each root view is tagged with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. It lies in every mask used by executeBindings (0xd, 0xc
            // and 0xe), so a refresh runs every section, even with no model.
            mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable TriviaQuestionViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so the rebind requested below reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 marks the model itself as replaced. Because 0x4 is also in every mask, all three
            // sections rerun and both observable registrations move to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 carries the subtitle field
        // and slot 1 the visible flag. Any other slot returns false, and nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuestionText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVisibleFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuestionText(ObservableField<String> ViewModelQuestionText, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification, meaning the whole observable changed, sets bit 0x1 and
            // returns true. Any other fieldId returns false.
            case BR._all:
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVisibleFlag(ObservableBoolean ViewModelVisibleFlag, int fieldId) {
        switch (fieldId) {
            // Same rule as for the subtitle field: only BR._all sets bit 0x2.
            case BR._all:
            {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> viewModelQuestionText = null;
        Choice optionAChoice = null;
        Choice optionBChoice = null;
        Choice optionCChoice = null;
        String resultText = null;
        boolean viewModelVisibleFlagGet = false;
        // The field is read once into a local, so the whole pass works from a single model
        // reference.
        TriviaQuestionViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelVisibleFlag = null;
        String questionText = null;
        Choice[] Answers = null;
        int viewModelOptionCount = 0;
        boolean optionAVisible = false;
        boolean optionBVisible = false;
        boolean optionCVisible = false;

        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers all four bits. Any set bit reaches at least one of the blocks below.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8. For example, a subtitle change alone sets 0x1, so only this
            // block and the statusText text update below run.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelQuestionText = viewModel.getSubtitle();
                }
                // Registering slot 0 before reading ties later changes of this field to
                // onFieldChange. With no model, null is registered and questionText stays null.
                updateRegistration(0, viewModelQuestionText);

                if (viewModelQuestionText != null) {
                    questionText = viewModelQuestionText.get();
                }
            }
            // 0xc is 0x4 | 0x8. The answers, the count and the heading come from plain getters
            // with no observable, so they refresh only on a new model or a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    Answers = viewModel.getAnswers();
                    viewModelOptionCount = viewModel.getAnswerCount();
                    resultText = viewModel.getHeading();
                }

                // out-of-range indexes yield null
                if (Answers != null) {
                    // The choices are read by fixed positions 0, 1 and 2, whatever the array
                    // length.
                    optionCChoice = getFromArray(Answers, 2);
                    optionBChoice = getFromArray(Answers, 1);
                    optionAChoice = getFromArray(Answers, 0);
                }
                // Visibility follows getAnswerCount, not the array length. For example, a count of
                // 2 gives true, true and false, so C is hidden even if Answers holds three
                // choices.
                optionAVisible = viewModelOptionCount > 0;
                optionBVisible = viewModelOptionCount > 1;
                optionCVisible = viewModelOptionCount > 2;
            }
            // 0xe is 0x2 | 0x4 | 0x8. A change of the visible flag alone sets 0x2 and rebinds only
            // the status visibility.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelVisibleFlag = viewModel.getVisible();
                }
                // Slot 1 follows the current ObservableBoolean, or null with no model, in which
                // case viewModelVisibleFlagGet stays false.
                updateRegistration(1, viewModelVisibleFlag);

                if (viewModelVisibleFlag != null) {
                    viewModelVisibleFlagGet = viewModelVisibleFlag.get();
                }
            }
        }
        // Uses the same 0xc mask as the answers block, so all three options and the result
        // TextView, which receives the heading, update together.
        if ((dirtyFlags & 0xcL) != 0) {
            this.optionA.setVisibility(VisibilityUtil.toVisibility(optionAVisible));
            this.optionA.setOption(optionAChoice);
            this.optionB.setVisibility(VisibilityUtil.toVisibility(optionBVisible));
            this.optionB.setOption(optionBChoice);
            this.optionC.setVisibility(VisibilityUtil.toVisibility(optionCVisible));
            this.optionC.setOption(optionCChoice);
            TextViewBindingAdapter.setText(this.resultText, resultText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // statusText shows the subtitle field's value, which can be null.
            TextViewBindingAdapter.setText(this.statusText, questionText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // VisibilityUtil.toVisibility turns the flag into a visibility value for statusText.
            this.statusText.setVisibility(VisibilityUtil.toVisibility(viewModelVisibleFlagGet));
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.questionText
        flag 1 (0x2L): viewModel.visibleFlag
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
