package com.privetec.android.speakerswire.coachmark;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.privetec.android.speakerswire.R;

/**
 * Coach mark that pops above or below a given view with an arrow
 * pointing to view of interest.
 */
public class BubbleCoachMark
        extends AnchoredCoachMark {
    /**
     * These fields, with bubbleWidth and arrowWidth, are assigned in createContentView, which runs
     * inside the super constructor. They must stay without initializers, because an initializer
     * would run after super() and overwrite them.
     */
    private View topArrow, bottomArrow;
    private final float anchorRatio;
    private final boolean preferTop;
    
    // Size of the bubble and arrow
    private int bubbleWidth;
    private int arrowWidth;
    
    // Size of the inset for the arrow in addition to the bubble's border radius
    private final int arrowInset;
    
    public static class BubbleBuilder 
            extends AnchoredBuilder {

        protected boolean preferTop = false;
        protected float anchorRatio = 0.5f;

        public BubbleBuilder(Context context, View anchor, String message) {
            super(context, anchor, message);
        }

        public BubbleBuilder setPreferTop(boolean preferTop) {
            this.preferTop = preferTop;
            return this;
        }

        @Override
        public CoachMark build() {
            return new BubbleCoachMark(this);
        }
    }

    public BubbleCoachMark(BubbleBuilder builder) {
        super(builder);
        this.anchorRatio = builder.anchorRatio;
        this.preferTop = builder.preferTop;
        // The inset in px is the border radius plus 10, which keeps the arrow off the bubble's
        // rounded corners.
        this.arrowInset = 10 + (int) context.getResources().getDimension(R.dimen.coach_mark_border_radius);
    }

    /**
     * Create the content view for the popup
     * @param messageView the view to show within the popup
     * @return the popup content view
     */
    @Override
    protected View createContentView(View messageView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(R.layout.bubble_coach_mark, null);
        LinearLayout contentContainer = (LinearLayout) content.findViewById(R.id.coach_mark_content);
        contentContainer.addView(messageView);

        // Measure the bubble width on-screen size (full width up to margin)
        content.measure(View.MeasureSpec.makeMeasureSpec(
                this.context.getResources().getDisplayMetrics().widthPixels - marginPx * 2,
                View.MeasureSpec.AT_MOST), 0);
        // Width is measured at most as the screen width minus both margins: 1080 px with 16 px
        // margins gives 1048. The height spec 0 is UNSPECIFIED.
        bubbleWidth = content.getMeasuredWidth();

        topArrow = content.findViewById(R.id.top_arrow);
        bottomArrow = content.findViewById(R.id.bottom_arrow);

        // This is set after measuring, so bubbleWidth reflects the wrapped message while later
        // layouts stretch the container to the popup's width.
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        arrowWidth = bottomArrow.getMeasuredWidth();

        return content;
    }

    /**
     * Create the popup window
     * @param contentView The view to display in the popup
     * @return the popup
     */
    @Override
    protected PopupWindow createPopup(View contentView) {
        PopupWindow popupWindow
                = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With clipping off, the popup may be placed so that it extends past the window bounds.
        popupWindow.setClippingEnabled(false);
        // The touch interceptor dismisses the popup when a touch on it is released.
        popupWindow.setTouchInterceptor(new TouchDismissListener());

        popupWindow.setTouchable(true);
        return popupWindow;
    }

    /**
     * Compute the appropriate position for the popup's content view
     * @param anchor The anchor's bounds
     * @return recommended position and bounds for the popup
     */
    @Override
    protected Bounds<Integer> computePosition(Bounds<Integer> anchor) {
        final int windowWidth = windowFrame.width();
        final int windowHeight = windowFrame.height();

        // The result is the bubble width: at least bubbleWidth and the arrow
        // offset, and at most the window width.
        int width = CoachMarkUtil.computePopupWidth(arrowWidth,
                windowWidth,
                bubbleWidth,
                anchor.width,
                anchorRatio);

        // The height comes from the content's most recent measure.
        int height = getContentView().getMeasuredHeight();

        Point position = CoachMarkUtil.computeBubblePosition(anchor, width, height, 
                windowWidth, windowHeight, marginPx, preferTop);
        
        return new Bounds<>(position.x, position.y, width, height);
    }

    /**
     * Update the on-screen content positioned relative to the anchor view.
     * @param position the content view's recommended position
     * @param anchor the anchor bounds
     */
    @Override
    protected void applyPosition(Bounds<Integer> position, Bounds<Integer> anchor) {
        // Show the appropriate arrow
        View arrow; 
        // A y below the anchor's top means the bubble sits beneath the anchor, so the top arrow
        // points up at it.
        if (position.toPoint().y > anchor.y) {
            arrow = topArrow;
            arrow.setVisibility(View.VISIBLE);
            bottomArrow.setVisibility(View.GONE);
        } else {
            arrow = bottomArrow;
            arrow.setVisibility(View.VISIBLE);
            topArrow.setVisibility(View.GONE);
        }
        
        // Compute the margin from the left border of the bubble necessary to anchor the arrow
        int arrowMargin = CoachMarkUtil.computeArrowMargin(anchorRatio, 
                anchor.width,
                arrowWidth,
                anchor.x,
                position.toPoint().x,
                arrowInset,
                position.width - arrowInset - arrowWidth);
        
        // Set the arrow's margin to align with the anchor
        ViewGroup.MarginLayoutParams arrowLayoutParams = 
                (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();

        // Update the position of the arrow if necessary
        if (arrowMargin != arrowLayoutParams.leftMargin) {
            // The margin is clamped to arrowInset through width - arrowInset - arrowWidth, which
            // keeps the arrow between the rounded corners. It is reassigned only on change,
            // because setLayoutParams requests a layout and this runs on every pre-draw.
            arrowLayoutParams.leftMargin = arrowMargin;
            arrow.setLayoutParams(arrowLayoutParams);
        }
    }

}
