/*
 * Holds the views of the broadcast detail screen as public final fields, along with the
 * SwooperstarBroadcastDetail being shown, which a subclass renders. The subclass maps the view
 * tree and passes each view to the constructor in a fixed order. The constructor stores them and
 * registers the two included layout bindings as contained bindings of this one.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail;
import com.privetec.android.speakerswire.ui.broadcasts.BroadcastProcessingView;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BroadcastDetailBinding extends ViewDataBinding {

    public final TextBinding errorLayout;

    public final TextViewFonted handleTv;

    public final BroadcastProcessingView processingScreen;

    public final BackHeaderBinding toolbar;

    public final RoundedImageView profileImage;

    public final Group videoDetailGroup;

    public final TextViewFonted timerTv;

    public final ConstraintLayout detailLayout;

    public final PlayerView videoView;

    /**
     * The bound detail, readable by the subclass during its binding pass; it changes only through
     * setBroadcastDetail.
     */
    protected SwooperstarBroadcastDetail broadcastDetail;

    protected BroadcastDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextBinding errorLayout, TextViewFonted handleTv, BroadcastProcessingView processingScreen, BackHeaderBinding toolbar, RoundedImageView profileImage, Group videoDetailGroup, TextViewFonted timerTv, ConstraintLayout detailLayout, PlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        // Registering the included error binding as contained sends its rebind requests through
        // this parent binding instead of letting it schedule its own.
        setContainedBinding(this.errorLayout);
        this.handleTv = handleTv;
        this.processingScreen = processingScreen;
        this.toolbar = toolbar;
        // The toolbar include is registered the same way as the error layout.
        setContainedBinding(this.toolbar);
        this.profileImage = profileImage;
        this.videoDetailGroup = videoDetailGroup;
        this.timerTv = timerTv;
        this.detailLayout = detailLayout;
        this.videoView = videoView;
    }

    /**
     * Implementations store the detail, mark it dirty and request a rebind rather than updating
     * the views at once.
     */
    public abstract void setBroadcastDetail(SwooperstarBroadcastDetail broadcastDetail);
}
