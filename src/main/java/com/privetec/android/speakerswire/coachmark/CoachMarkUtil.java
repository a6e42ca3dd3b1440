package com.privetec.android.speakerswire.coachmark;

import android.graphics.Point;

public class CoachMarkUtil {
    /**
     * Compute the popup's width so that it can hold the arrow at the specified
     * placement ratio, limited to the given maximum.
     * 
     * @param min       The arrow's width
     * @param max       The maximum width
     * @param edge      The popup view's measured width, used as the lower bound
     * @param edgeSize  The anchor's width
     * @param ratio     The arrow's placement ratio relative to the anchor's width
     * @return The popup's width
     */
    public static int computePopupWidth(int min, int max, int edge, int edgeSize, float ratio) {
        // This is 0 at ratio 0.5 and 1 at ratio 0 or 1. Example: min 20, edgeSize 100 and ratio
        // 0.25 give 0.5 and an arrowOffset of 70. With edge 60 and max 300 the result is 70; with
        // edge 200 it is 200.
        final double arrowCenterOnEdgePercent = Math.abs(0.5 - ratio) * 2.0;
        int arrowOffset = min + (int) ((double) edgeSize * arrowCenterOnEdgePercent);

        // The net result is max(edge, arrowOffset), capped at max.
        if (arrowOffset > edge) {
            edge = arrowOffset;
        }

        if (edge > max) {
            arrowOffset = max;
        } else {
            arrowOffset = edge;
        }
        return arrowOffset;
    }

    /**
     * Compute the appropriate position for the bubble to appear above or below
     * the anchor view
     * @param anchor The anchor view's bounds
     * @param width The bubble's width
     * @param height The bubble's height
     * @param windowWidth The width of the visible window frame
     * @param windowHeight The height of the visible window frame
     * @param margin The minimum margin from the window edges (in px)
     * @param preferTop If true, positions the bubble below the anchor unless it
     *                  overflows the window height; if false, positions it above
     *                  the anchor whenever it fits
     * @return the bubble's top-left position
     */
    public static Point computeBubblePosition(CoachMark.Bounds<Integer> anchor,
                                              int width, int height,
                                              int windowWidth, int windowHeight,
                                              int margin, boolean preferTop) {
        // Try to horizontally center the bubble on the anchor
        int x = (anchor.width - width) / 2 + anchor.x;

        // Default to the bottom of the anchor view
        int y = anchor.y + anchor.height;
        
        // Centering example: an anchor at x 100 with width 50 and a bubble 150 wide give x = 50.
        // top is negative when the bubble is taller than the space above the anchor.
        int top = anchor.y - height;
        int bottom = anchor.y + anchor.height;
       
        if (preferTop) {
            if (bottom + height > windowHeight) {
                y = top;
            }
        }
        else {
            if (top >= 0) {
                y = top;
            }
        }

        // Only x is clamped, and against one side only, so a bubble wider than the space between
        // the margins still overflows one edge. y is never clamped.
        final int leftMargin = margin;
        final int rightMargin = windowWidth - margin;
        
        // Keep the bubble within the window margins
        if (x < leftMargin) {
            x = leftMargin;
        }
        else if (x + width > rightMargin) {
            x = rightMargin - width;
        }
        
        return new Point(x, y);
    }

    /**
     * Compute the appropriate margin from the left of the popup that will align the arrow
     * above/beneath the center of the anchor view.
     * 
     * This does not necessarily guarantee alignment with the anchor,
     * as the arrow cannot be moved beyond the bubble borders
     * 
     * @param anchorRatio The horizontal axis placement ratio of the arrow
     * @param anchorWidth The anchor view's width
     * @param arrowWidth The arrow's width
     * @param anchorX The anchor view's x position
     * @param bubbleX The popup's x position
     * @param minMargin The minimum allowed margin
     * @param maxMargin The maximum allowed margin
     * @return the arrow's left margin
     */
    public static int computeArrowMargin(float anchorRatio, 
                                         int anchorWidth, 
                                         int arrowWidth,
                                         int anchorX,
                                         int bubbleX,
                                         int minMargin,
                                         int maxMargin) {
        // Compute the arrow's anchored x coordinate
        int margin = (int) (anchorRatio * anchorWidth) - arrowWidth/2 + anchorX - bubbleX;
        
        // Check edge margins
        if (margin < minMargin) {
            margin = minMargin;
        }
        else if (margin > maxMargin){
            margin = maxMargin;
        }
        
        // Example: ratio 0.5, an anchor 100 wide at x 200, an arrow 20 wide and a bubble at x 150
        // give 50 - 10 + 200 - 150 = 90 before clamping. minMargin is checked first.
        return margin;
    }
}
