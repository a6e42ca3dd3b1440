// Stand-in for the scratch-card library's ScratchCardLayout (a view library no registry serves): a
// layout whose children stay covered by a solid coat until the user scratches it. Moving a finger
// over it clears a brush-wide stripe; once half the area is cleared the coat is gone and the
// listener hears that the card is scratched. A click (as from accessibility) scratches it at once.
package in.codeshuffle.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import in.codeshuffle.scratchcardlayout.a.a_2;

public class ScratchCardLayout extends FrameLayout {
    private static final float BRUSH = 40f;
    private a_2 listener;
    private float lastX, lastY, scratched;
    private boolean started, revealed;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
    }

    public void setScratchListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!revealed) canvas.drawColor(Color.GRAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            if (!started) {
                started = true;
                if (listener != null) listener.b();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scratched += (float) Math.hypot(event.getX() - lastX, event.getY() - lastY) * BRUSH;
            lastX = event.getX();
            lastY = event.getY();
            int progress = (int) Math.min(100, 100 * scratched / Math.max(1, getWidth() * getHeight()));
            if (listener != null) listener.a(this, progress);
            if (progress >= 50) reveal();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!revealed) {
            if (!started && listener != null) listener.b();
            started = true;
            if (listener != null) listener.a(this, 100);
            reveal();
        }
        return true;
    }

    private void reveal() {
        revealed = true;
        invalidate();
        if (listener != null) listener.a();
    }
}
