/*
 * Fills a rank row from three LeaderBoardUserModel variables and a boolean. Each setter stores its
 * value, sets one dirty bit (current 0x1, next 0x2, answered 0x4, previous 0x8) and requests a
 * rebind; 0x10 is the invalidate-all bit set at construction. executeBindings derives handle text,
 * image URL and formatted balance for each model and writes only the view group whose bit is set,
 * so changing one model leaves the other groups' views unchanged. The next and previous groups are
 * also shown or hidden according to whether their model is null; the current group's visibility is
 * never set.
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

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class TriviaRankBinding extends TriviaBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only these two views are found by id, at slots 13 and 14. The root at 0 and slots 1 to
        // 12 are found through binding tags, which is why those views have their tags cleared
        // below.
        viewsWithIds.put(R.id.rainbow_guidline, 13);
        viewsWithIds.put(R.id.first_rank_tv, 14);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TriviaRankBinding(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots: the root, twelve tagged views and the two id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includes, viewsWithIds));
    }

    private TriviaRankBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's argument order differs from slot order, so each cast pairs a slot with the
        // type the parent expects at that position. bindings[13] is passed as a plain View and
        // bindings[12] as a TextViewFonted.
        super(bindingComponent, view, 0
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
                , (View) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (TextView) bindings[11]
                , (TextViewFonted) bindings[12]
        );
        this.questionText.setTag(null);
        this.questionImage.setTag(null);
        this.optionOneText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionTwoText.setTag(null);
        this.optionThreeText.setTag(null);
        this.optionOneImage.setTag(null);
        this.optionTwoImageText.setTag(null);
        this.optionThreeImageText.setTag(null);
        this.timerText.setTag(null);
        this.timerImage.setTag(null);
        this.scoreText.setTag(null);
        this.explanationText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every group mask (0x11, 0x12, 0x14, 0x18), so the first pass after
            // construction writes every view group even if no setter has been called.
            dirtyFlags = 0x10L;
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


    /**
     * Bit 0x1 selects only the current-model group (mask 0x11) in executeBindings.
     */
    @Override
    public void setCurrentQuestion(LeaderBoardUserModel CurrentQuestion) {
        this.currentQuestion = CurrentQuestion;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches only mask 0x12, so a new next model rewrites the four next-group views and
     * nothing else.
     */
    @Override
    public void setNextQuestion(LeaderBoardUserModel NextQuestion) {
        this.nextQuestion = NextQuestion;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches only mask 0x14, which sets explanationText's visibility; no other view
     * depends on answered.
     */
    @Override
    public void setAnswered(boolean Answered) {
        this.answered = Answered;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reaches only mask 0x18, the previous-model group.
     */
    @Override
    public void setPreviousQuestion(LeaderBoardUserModel PreviousQuestion) {
        this.previousQuestion = PreviousQuestion;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so a pass uses one consistent set of values; a
        // setter that runs meanwhile sets its bit again and gets its own pass.
        LeaderBoardUserModel CurrentQuestion = this.currentQuestion;
        LeaderBoardUserModel NextQuestion = this.nextQuestion;
        boolean Answered = this.answered;
        LeaderBoardUserModel PreviousQuestion = this.previousQuestion;


        // These defaults apply when a model is null. A null model therefore ends with empty handle
        // text and null balance and image, and for the next and previous groups,
        // toVisibility(false).
        String currentQuestionHandle = null;
        String currentQuestionUserImage = null;
        String currentQuestionHandleString = null;
        boolean currentQuestionHandleVisible = false;
        String currentQuestionFormattedBalance = null;

        String nextQuestionImage = null;
        String nextQuestionHandleString = null;
        String nextQuestionFormattedBalance = null;
        String nextQuestionHandle = null;
        boolean nextQuestionVisible = false;

        String previousQuestionImage = null;
        String previousQuestionHandle = null;
        String previousQuestionHandleString = null;
        boolean previousQuestionHandleVisible = false;
        boolean previousQuestionVisible = false;
        String previousQuestionFormattedBalance = null;
        boolean nextQuestionHandleVisible = false;

        // Runs on a current-model change or on invalidate-all; the getters are called only when
        // the model is non-null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (CurrentQuestion != null) {
                    // read CurrentQuestion.userImage
                    currentQuestionUserImage = CurrentQuestion.getUserImage();
                    // read CurrentQuestion.formattedBalance
                    currentQuestionFormattedBalance = CurrentQuestion.getFormattedBalance();
                    // read CurrentQuestion.userHandle
                    currentQuestionHandle = CurrentQuestion.getUserHandle();
                }


                // read CurrentQuestion.userHandle != null
                currentQuestionHandleVisible = (currentQuestionHandle) != (null);
            if((dirtyFlags & 0x11L) != 0) {
                // A non-null handle sets derived bit 0x400, which alone lets the handle be
                // formatted further down. Without it, formatting is skipped and the text falls
                // back to an empty string.
                if(currentQuestionHandleVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read NextQuestion != null
                nextQuestionVisible = (NextQuestion) != (null);

                if (NextQuestion != null) {
                    // read NextQuestion.userImage
                    nextQuestionImage = NextQuestion.getUserImage();
                    // read NextQuestion.formattedBalance
                    nextQuestionFormattedBalance = NextQuestion.getFormattedBalance();
                    // read NextQuestion.userHandle
                    nextQuestionHandle = NextQuestion.getUserHandle();
                }


                // read NextQuestion.userHandle != null
                nextQuestionHandleVisible = (nextQuestionHandle) != (null);
            if((dirtyFlags & 0x12L) != 0) {
                // 0x40 marks the next handle for formatting. It lies outside every group mask, so
                // setting it triggers no other group.
                if(nextQuestionHandleVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (PreviousQuestion != null) {
                    // read PreviousQuestion.userImage
                    previousQuestionImage = PreviousQuestion.getUserImage();
                    // read PreviousQuestion.userHandle
                    previousQuestionHandle = PreviousQuestion.getUserHandle();
                    // read PreviousQuestion.formattedBalance
                    previousQuestionFormattedBalance = PreviousQuestion.getFormattedBalance();
                }

                // read PreviousQuestion != null
                previousQuestionVisible = (PreviousQuestion) != (null);

                // read PreviousQuestion.userHandle != null
                previousQuestionHandleVisible = (previousQuestionHandle) != (null);
            if((dirtyFlags & 0x18L) != 0) {
                // 0x100 is the previous group's format bit, matching 0x40 for next and 0x400 for
                // current.
                if(previousQuestionHandleVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Formatting happens only for non-null handles, so String.format never receives a null
        // handle from these branches. Example: a next model with handle h sets 0x2 and then 0x40,
        // so the text becomes String.format of R.string.handle_string with h.
        if ((dirtyFlags & 0x40L) != 0) {

                // read String.format(@string/handle_string, NextQuestion.userHandle)
                nextQuestionHandleString = String.format(optionThreeText.getResources().getString(R.string.handle_string), nextQuestionHandle);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read String.format(@string/handle_string, PreviousQuestion.userHandle)
                previousQuestionHandleString = String.format(timerText.getResources().getString(R.string.handle_string), previousQuestionHandle);
        }
        if ((dirtyFlags & 0x400L) != 0) {

                // read String.format(@string/handle_string, CurrentQuestion.userHandle)
                currentQuestionHandleString = String.format(questionText.getResources().getString(R.string.handle_string), currentQuestionHandle);
        }
        // The fallback to "" is applied after formatting, so a model with a null handle, or a null
        // model, shows empty handle text rather than a formatted null.
        if ((dirtyFlags & 0x12L) != 0) {

                // read NextQuestion.userHandle != null ? String.format(@string/handle_string, NextQuestion.userHandle) : ""
                nextQuestionHandleString = (nextQuestionHandleVisible) ? nextQuestionHandleString : "";
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read PreviousQuestion.userHandle != null ? String.format(@string/handle_string, PreviousQuestion.userHandle) : ""
                previousQuestionHandleString = (previousQuestionHandleVisible) ? previousQuestionHandleString : "";
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // read CurrentQuestion.userHandle != null ? String.format(@string/handle_string, CurrentQuestion.userHandle) : ""
                currentQuestionHandleString = (currentQuestionHandleVisible) ? currentQuestionHandleString : "";
        }
        // The current group sets text and image but no visibility, so its views keep whatever
        // visibility they had even when the current model is null.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, currentQuestionHandleString);
            // Passes null for both the Drawable and the Integer arguments of loadImage.
            ViewExtensionsKt.loadImage(this.questionImage, currentQuestionUserImage, (Drawable)(null), (Integer)(null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionOneText, currentQuestionFormattedBalance);
        }
        // optionTwoText only has its visibility set here; this class never binds its text.
        if ((dirtyFlags & 0x12L) != 0) {

            this.optionTwoText.setVisibility(VisibilityUtil.toVisibility(nextQuestionVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionThreeText, nextQuestionHandleString);
            this.optionThreeText.setVisibility(VisibilityUtil.toVisibility(nextQuestionVisible));
            this.optionOneImage.setVisibility(VisibilityUtil.toVisibility(nextQuestionVisible));
            ViewExtensionsKt.loadImage(this.optionOneImage, nextQuestionImage, (Drawable)(null), (Integer)(null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwoImageText, nextQuestionFormattedBalance);
            this.optionTwoImageText.setVisibility(VisibilityUtil.toVisibility(nextQuestionVisible));
        }
        // In the previous-model group, optionThreeImageText gets visibility only, while timerText,
        // timerImage and scoreText get both content and visibility from the previous model.
        if ((dirtyFlags & 0x18L) != 0) {

            this.optionThreeImageText.setVisibility(VisibilityUtil.toVisibility(previousQuestionVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, previousQuestionHandleString);
            this.timerText.setVisibility(VisibilityUtil.toVisibility(previousQuestionVisible));
            this.timerImage.setVisibility(VisibilityUtil.toVisibility(previousQuestionVisible));
            ViewExtensionsKt.loadImage(this.timerImage, previousQuestionImage, (Drawable)(null), (Integer)(null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, previousQuestionFormattedBalance);
            this.scoreText.setVisibility(VisibilityUtil.toVisibility(previousQuestionVisible));
        }
        // Mask 0x14 runs on setAnswered or invalidate-all.
        if ((dirtyFlags & 0x14L) != 0) {

            this.explanationText.setVisibility(VisibilityUtil.toVisibility(Answered));
        }
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind; only the
     * setters do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
