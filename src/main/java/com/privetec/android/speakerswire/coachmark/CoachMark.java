package com.privetec.android.speakerswire.coachmark;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.privetec.android.speakerswire.R;

/**
 * Base popup tied to an anchor view. Subclasses supply the content, the popup, the anchor bounds
 * and the position. show() and every pre-draw recompute the position while the anchor stays shown.
 */
public abstract class CoachMark {
    protected final View anchorView;
    protected final Context context;
    protected final PopupWindow popup;
    protected final int marginPx;
    protected final View parentView;
    protected Rect windowFrame;
    private final boolean dismissOnDetach;
    private final long autoDismissMillis;
    private final DismissListener dismissListener;
    private final ShowListener showListener;
    private final TimeoutListener timeoutListener;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener;
    private final View.OnAttachStateChangeListener attachListener;
    private Runnable dismissRunnable;

    protected CoachMark(CoachMarkBuilder builder) {
        anchorView = builder.anchorView;
        context = builder.context;
        autoDismissMillis = builder.autoDismissMillis;
        dismissListener = builder.dismissListener;
        showListener = builder.showListener;
        timeoutListener = builder.timeoutListener;
        // Without an explicit parent, the popup is shown relative to the anchor itself.
        parentView = (builder.parentView != null) ? builder.parentView : anchorView;
        
        // Converts dp to px, truncated by the cast: 8 dp at density 2.0 gives 16 px. This must
        // come before createContentView, since subclasses may read marginPx there.
        marginPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                builder.marginDp,
                context.getResources().getDisplayMetrics()
        );
        dismissOnDetach = builder.dismissOnDetach;
        
        // This runs inside the constructor, before any subclass field initializer or constructor
        // body. Overrides may use context and marginPx but nothing of their own class yet.
        View content = createContentView(builder.messageView);

        if (content != null) {
            // The builder default of -1 means unset, so only positive resource ids apply.
            if (builder.backgroundResId > 0) {
                content.findViewById(R.id.coach_mark_content)
                        .setBackgroundResource(builder.backgroundResId);
            }
            // arrowTintColor goes to getColor as a color resource id, not as a color value. The
            // default of -1 skips tinting.
            if (builder.arrowTintColor > 0) {
                ((ImageView) content.findViewById(R.id.top_arrow))
                        .setColorFilter(ContextCompat.getColor(context, builder.arrowTintColor),
                                PorterDuff.Mode.MULTIPLY);
                ((ImageView) content.findViewById(R.id.bottom_arrow))
                        .setColorFilter(ContextCompat.getColor(context, builder.arrowTintColor),
                                PorterDuff.Mode.MULTIPLY);
            }
        }

        popup = createPopup(content);
        popup.setAnimationStyle(builder.animationStyle);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        preDrawListener = new PreDrawListener();
        attachListener = new AttachStateListener();
    }

    /**
     * Display the popup
     */
    public void show() {
        // Get window frame
        windowFrame = visibleFrame(anchorView);

        // Compute positioning
        final Bounds<Integer> anchorBounds = computeAnchorBounds();
        // Subclass computePosition reads windowFrame, so windowFrame must be refreshed before this
        // call.
        final Bounds<Integer> position = computePosition(anchorBounds);

        // Set initial positions
        applyPosition(position, anchorBounds);

        // A delay of zero or less disables auto dismiss. The runnable acts only while the popup is
        // showing. It tells the timeout listener first and swallows an IllegalArgumentException
        // from dismiss.
        if (autoDismissMillis > 0) {
            dismissRunnable = new Runnable() {
                @Override
                public void run() {
                    if (popup.isShowing()) {
                        if (timeoutListener != null) {
                            timeoutListener.onTimeout();
                        }
                        try {
                            dismiss();
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                }
            };
            // The runnable is posted on the content view, so dismiss() can cancel it through the
            // same view's removeCallbacks.
            getContentView().postDelayed(dismissRunnable, autoDismissMillis);
        }
        // Only the width is fixed here; the height stays as createPopup set it.
        popup.setWidth(position.width);
        popup.showAtLocation(parentView, Gravity.NO_GRAVITY, position.x, position.y);
        // From here on, each anchor pre-draw repositions the popup, or dismisses it once the
        // anchor is no longer shown.
        anchorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        if (showListener != null) {
            showListener.onShow();
        }
        
        anchorView.addOnAttachStateChangeListener(attachListener);
    }

    /**
     * Hide and destroy the popup
     */
    public void dismiss() {
        anchorView.destroyDrawingCache();
        // Listeners are removed before popup.dismiss, so a detach or pre-draw during teardown does
        // not call dismiss again.
        anchorView.removeOnAttachStateChangeListener(attachListener);

        anchorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        popup.getContentView().removeCallbacks(dismissRunnable);
        popup.dismiss();
        
        // The listener is called on every dismiss(), including repeat calls.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * The coach mark popup view
     * @return the coach mark content view
     */
    public View getContentView() {
        return popup.getContentView();
    }

    /**
     * Create the content view for the popup
     * @param messageView the view to show within the popup
     * @return the popup content view
     */
    protected abstract View createContentView(View messageView);

    /**
     * Compute the anchor view's bounds
     * @return the anchor bounds
     */
    protected abstract Bounds<Integer> computeAnchorBounds();

    /**
     * Compute the appropriate position for the popup's content view
     * @param anchor The anchor's bounds
     * @return recommended position and bounds for the popup
     */
    protected abstract Bounds<Integer> computePosition(Bounds<Integer> anchor);

    /**
     * Update the on-screen content positioned relative to the anchor view.
     * @param bounds the content view's recommended position
     * @param anchor the anchor bounds
     */
    protected abstract void applyPosition(Bounds<Integer> bounds, Bounds<Integer> anchor);

    /**
     * Create the popup window
     * @param content The view to display in the popup
     * @return the popup
     */
    protected abstract PopupWindow createPopup(View content);

    /**
     * Get the visible area (e.g. exclude notification bar)
     * @param anchor use this view's parent window for the calculation
     * @return the visible frame
     */
    private static Rect visibleFrame(View anchor) {
        final Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        return frame;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface ShowListener {
        void onShow();
    }
    
    public interface TimeoutListener {
        void onTimeout();
    }

    public static class Bounds<T extends Number> {
        public final T x;
        public final T y;
        public final T width;
        public final T height;

        public Bounds(T x, T y, T width, T height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public Point toPoint() {
            // intValue truncates non-integer bounds toward zero.
            return new Point(x.intValue(), y.intValue());
        }
    }

    public static abstract class CoachMarkBuilder {
        protected Context context;
        protected View anchorView;
        protected DismissListener dismissListener;
        protected View parentView;
        protected View messageView;
        /**
         * The popup dismisses itself after 10 s by default. A value of -1 marks background and
         * tint as unset.
         */
        protected long autoDismissMillis = 10000;
        protected int marginDp = 0;
        protected int animationStyle = R.style.CoachMarkAnimation;
        protected boolean dismissOnDetach = true;
        protected int backgroundResId = -1;
        protected int arrowTintColor = -1;
        protected ShowListener showListener;
        protected TimeoutListener timeoutListener;

        public CoachMarkBuilder(Context context, View anchor, View messageView) {
            this.context = context;
            this.anchorView = anchor;
            this.messageView = messageView;
        }
        
        public CoachMarkBuilder(Context context, View anchor, String message) {
            // The message becomes a white TextView built with the same context.
            this(context, anchor, new TextView(context));
            ((TextView) this.messageView).setTextColor(Color.WHITE);
            ((TextView) this.messageView).setText(message);
        }
        
        public abstract CoachMark build();

        /**
         * Delay before the popup dismisses automatically. Dismisses in 10s by default.
         * To disable auto dismiss, specify a value less than or equal to 0.
         * @param delayMillis delay in milliseconds
         * @return the coach mark builder 
         */
        public CoachMarkBuilder setAutoDismissDelay(long delayMillis) {
            this.autoDismissMillis = delayMillis;
            return this;
        }

        /**
         * The margin (in dp) to keep between the popup and the window edges
         * @param dp margin in dp
         * @return the coach mark builder
         */
        public CoachMarkBuilder setMargin(int dp) {
            this.marginDp = dp;
            return this;
        }

    }

    /**
     * Dismisses the popup when a touch on it is released
     */
    protected class TouchDismissListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                // Consuming DOWN keeps the gesture coming, so UP arrives and dismisses. Other
                // actions are passed on.
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    dismiss();
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * Dismisses when the anchor view detaches from the window, if enabled
     */
    protected class AttachStateListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewDetachedFromWindow(View view) {
            if (dismissOnDetach) {
                dismiss();
            }
        }

        @Override
        public void onViewAttachedToWindow(View view) {

        }
    }

    /**
     * Repositions the popup before each draw while the anchor view is shown,
     * otherwise dismisses it
     */
    private class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        @Override
        public boolean onPreDraw() {
            // This is recomputed before every frame, so the popup follows the anchor when it moves
            // or scrolls.
            if (anchorView != null && anchorView.isShown()) {
                // Still visible
                final Bounds<Integer> anchorBounds = computeAnchorBounds();
                final Bounds<Integer> position = computePosition(anchorBounds);
                applyPosition(position, anchorBounds);
                popup.update(position.x, position.y, position.width, position.height);
            }
            else {
                // The anchor view is gone or hidden
                dismiss();
            }
            // Returning true lets the current draw pass go ahead.
            return true;
        }
    }

}
