/*
 * Base binding for a comment input row. It exposes the attach button, the comment EditText and the
 * root layout as final fields set once in the constructor, and holds the comment string that a
 * subclass reads when it rebinds.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommentInputBinding extends ViewDataBinding {

    public final ImageView attachButton;

    public final EditText commentEt;

    public final ConstraintLayout rootLayout;

    /**
     * Read by the subclass's executeBindings, where null is handled the same as an empty comment.
     */
    protected String comment;

    protected CommentInputBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount, final EditText commentEt, final ConstraintLayout rootLayout, final ImageView attachButton) {
        super(bindingComponent, view, localFieldCount);
        this.commentEt = commentEt;
        this.rootLayout = rootLayout;
        this.attachButton = attachButton;
    }

}
