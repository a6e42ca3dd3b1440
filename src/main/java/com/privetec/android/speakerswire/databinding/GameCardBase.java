/*
 * Holds the typed views of a game card screen: back button, game image, name, timer and countdown
 * text, reminder text with a SwitchCompat, a watch-demo button, divider lines, a background view,
 * a loading ProgressBar and a constraint Group. The constructor passes the component, root and
 * local field count to ViewDataBinding and stores each view as given. The class has no bindable
 * variables, so callers update these views directly.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GameCardBase extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final Group contestLoadedGrp;
    /**
     * Exposes the layout's ConstraintLayout root separately from the root view passed to the
     * superclass.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProgressBar dataLoadingPb;
    @NonNull
    public final ImageView gameImage;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameReminder;
    @NonNull
    public final TextView gameTimer;
    @NonNull
    public final TextView gameTimerCountdown;
    @NonNull
    public final View lowerLine;
    @NonNull
    public final SwitchCompat reminderSwitch;
    @NonNull
    public final View upperLine;
    @NonNull
    public final AppCompatButton watchDemoBtn;

    /**
     * The 14 views must be passed in this order. GameCardBinding maps them from slots 2, 11, 13,
     * 0, 12, 1, 3, 8, 5, 6, 7, 9, 4 and 10.
     */
    protected GameCardBase(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final ImageView backBtn, @NonNull final View backgroundView, @NonNull final Group contestLoadedGrp, @NonNull final ConstraintLayout root2, @NonNull final ProgressBar dataLoadingPb, @NonNull final ImageView gameImage, @NonNull final TextView gameName, @NonNull final TextView gameReminder, @NonNull final TextView gameTimer, @NonNull final TextView gameTimerCountdown, @NonNull final View lowerLine, @NonNull final SwitchCompat reminderSwitch, @NonNull final View upperLine, @NonNull final AppCompatButton watchDemoBtn) {
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.backgroundView = backgroundView;
        this.contestLoadedGrp = contestLoadedGrp;
        this.root = root2;
        this.dataLoadingPb = dataLoadingPb;
        this.gameImage = gameImage;
        this.gameName = gameName;
        this.gameReminder = gameReminder;
        this.gameTimer = gameTimer;
        this.gameTimerCountdown = gameTimerCountdown;
        this.lowerLine = lowerLine;
        this.reminderSwitch = reminderSwitch;
        this.upperLine = upperLine;
        this.watchDemoBtn = watchDemoBtn;
    }
}
