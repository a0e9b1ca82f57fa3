package oss.gallerynew.android.ui.edit.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trim panel's range over the video's timeline: two handles, dragged with a finger, mark the
 * start and the end as fractions of the whole; the parts left out are shaded.
 */
public class RangeView extends View {
    /**
     * Hears each move of a handle: start and end from 0 to 1.
     */
    public interface OnRangeChangeListener {
        void onRangeChanged(float start, float end);
    }

    private final Paint shade = new Paint();
    private final Paint handle = new Paint();
    private OnRangeChangeListener listener;
    private float start = 0f;
    private float end = 1f;
    private boolean draggingStart;

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        handle.setColor(Color.YELLOW);
        handle.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The whole length again, without telling the listener.
     */
    public void reset() {
        start = 0f;
        end = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, start * width, height, shade);
        canvas.drawRect(end * width, 0, width, height, shade);
        canvas.drawLine(start * width, 0, start * width, height, handle);
        canvas.drawLine(end * width, 0, end * width, height, handle);
    }

    /**
     * A touch takes the nearer handle, which then follows the finger without passing the other.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float position = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            draggingStart = Math.abs(position - start) < Math.abs(position - end);
        }
        if (draggingStart) {
            start = Math.min(position, end);
        } else {
            end = Math.max(position, start);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(start, end);
        }
        return true;
    }
}
