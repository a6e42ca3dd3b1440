package com.privetec.android.speakerswire.coachmark;

import android.content.Context;
import android.view.View;

/**
 * A coach mark that has its position calculated with respect to an anchor.
 * Abstracts computation of anchor dimensions.
 */
public abstract class AnchoredCoachMark extends CoachMark {
    private final Bounds<Float> anchorFractions;

    protected AnchoredCoachMark(AnchoredBuilder builder) {
        super(builder);
        this.anchorFractions = builder.anchorFractions;
    }

    public static abstract class AnchoredBuilder 
            extends CoachMarkBuilder {
        /** Portion of the anchor's position and dimensions used for its bounds **/
        protected Bounds<Float> anchorFractions = new Bounds<>(0f, 0f, 1f, 1f);

        public AnchoredBuilder(Context context, View anchor, String message) {
            super(context, anchor, message);
        }
    }

    @Override
    protected Bounds<Integer> computeAnchorBounds() {
        int[] loc = new int[2];
        int[] rootLoc = new int[2];

        // Calculate anchor view's location on-screen
        anchorView.getLocationOnScreen(loc);

        // Offset by the root view's position when the parent view is not the root
        View rootView = parentView.getRootView();

        // Only y is shifted, so y becomes relative to the root view's top while x stays in screen
        // coordinates.
        if (rootView != parentView) {
            rootView.getLocationOnScreen(rootLoc);
            loc[1] -= rootLoc[1];
        }

        // Set anchor coordinates
        int anchorWidth = (int) (anchorView.getMeasuredWidth() * anchorFractions.width);
        // The fractions scale the measured size. A width of 200 with fractions x 0.25 and width
        // 0.5 gives an anchor 100 wide starting 50 px in. The default (0, 0, 1, 1) covers the
        // whole view.
        int anchorHeight = (int) (anchorView.getMeasuredHeight() * anchorFractions.height);
        int anchorX = (int) (loc[0] + (anchorFractions.x * anchorView.getMeasuredWidth()));
        int anchorY = (int) (loc[1] + (anchorFractions.y * anchorView.getMeasuredHeight()));

        return new Bounds<>(anchorX, anchorY, anchorWidth, anchorHeight);
    }

}
