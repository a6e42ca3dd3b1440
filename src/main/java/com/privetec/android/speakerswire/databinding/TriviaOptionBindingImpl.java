/*
 * Binds one selectable option row. A PaymentOptionModel drives the check icon image and the radio
 * button's checked state, and a PaymentGatewayListener receives the option on a click. The setters
 * store a reference and set a dirty bit. executeBindings pushes option data only when the option
 * or a full invalidate is dirty, and it attaches the click listener, created with this binding as
 * its ItemClickCallback, only on a full invalidate.
 */
package com.privetec.android.speakerswire.databinding;

import com.privetec.android.speakerswire.R;

public class TriviaOptionBindingImpl extends TriviaOptionBinding implements com.privetec.android.speakerswire.views.listeners.PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = null;

    /**
     * Bits: 0x1 question, 0x2 option, 0x4 full invalidate.
     */
    private long dirtyFlags = -1;
    private final android.view.View.OnClickListener onClickListener;

    public TriviaOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TriviaOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the radio button and slot 2 the check icon, all found
        // by tag.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.RadioButton) bindings[1]);
        this.root.setTag(null);
        this.checkIcon.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        onClickListener = new com.privetec.android.speakerswire.views.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
     * Only bit 0x1 is set, and no mask in executeBindings covers it, so a new question updates no
     * view; the question is read only when a click arrives.
     */
    @Override
    public void setQuestion(com.privetec.android.speakerswire.models.trivia.PaymentGatewayListener Question) {
        this.question = Question;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setOption(com.privetec.android.speakerswire.models.trivia.PaymentOptionModel Option) {
        this.option = Option;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.privetec.android.speakerswire.models.trivia.PaymentGatewayListener question = this.question;
        java.lang.String javaLangStringOptionImageUrl = null;
        boolean optionIsChecked = false;
        com.privetec.android.speakerswire.models.trivia.PaymentOptionModel option = this.option;

        // Mask 0x6 means the option changed or a full invalidate is pending. For example, after
        // construction the flags are 0x4; setOption makes them 0x6, so the image and checked state
        // bind and, through 0x4, so does the listener. A later setOption alone gives 0x2, which
        // rebinds the option but does not re-attach the listener.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null option leaves the URL null and checked false.
                if (option != null) {
                    // read option.imageUrl
                    javaLangStringOptionImageUrl = option.getImageUrl();
                    // read option.checked
                    optionIsChecked = option.getChecked();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            com.privetec.android.speakerswire.view.ViewExtensionsKt.loadImageWithGlide(this.checkIcon, javaLangStringOptionImageUrl, getDrawableFromResource(this.checkIcon, R.drawable.bitmap_remove_this));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, optionIsChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.radioButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Both fields are read at click time, so the latest question and option are used. A null
        // question makes the click do nothing, while a null option is passed through unchanged.
        com.privetec.android.speakerswire.models.trivia.PaymentGatewayListener question = this.question;
        com.privetec.android.speakerswire.models.trivia.PaymentOptionModel option = this.option;
        // question != null
        boolean questionJavaLangObjectNull = false;

        questionJavaLangObjectNull = (question) != (null);
        if (questionJavaLangObjectNull) {
            question.onGatewaySelected(option);
        }
    }
}
