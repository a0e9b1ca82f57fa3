/*
 * Changes the column count of a grid RecyclerView by pinch gestures. Every touch goes to a lazily
 * created ScaleGestureDetector, and the listener returns false so normal scrolling still works.
 * onScale accepts a pinch only for wide, slow enough movements, and only when canScale finds valid
 * bounds in minSpan and maxSpan. It then moves the span by one column and posts an ApplySpanTask
 * to apply it.
 */
package oss.gallerynew.android.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.Lazy;

import spans.ApplySpanTask;

@SuppressLint("ClickableViewAccessibility")
public final class RecyclerViewScale extends RecyclerView implements ScaleGestureDetector.OnScaleGestureListener {
    public interface OnSpanChangeListener {
        void onSpanChanged(int newSpan);
    }

    public final static int DEFAULT_VALUE = 0;

    /**
     * Both start at 0, so pinching does nothing until a caller sets them to satisfy canScale.
     */
    public int minSpan;
    public int maxSpan;

    public OnSpanChangeListener spanListener;

    public final Lazy scaleGestureDetectorLazy;

    public RecyclerViewScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context,"context");
        this.scaleGestureDetectorLazy = LazyKt.lazy(new ScaleDetectorFactory(context, this));
        // The grid starts at 4 columns, whatever minSpan and maxSpan are.
        setLayoutManager(new GridLayoutManager(context, 4));
        setOnTouchListener((view, event) -> handleTouch(this, view, event));
    }

    // Feeds every touch to the scale detector without consuming it
    public static boolean handleTouch(RecyclerViewScale self, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        self.getScaleGesture().onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        if (canScale()) {
            LayoutManager lm = getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                int span = ((GridLayoutManager) lm).getSpanCount();
                // While onScale returns false, the detector keeps the previous span, so the time
                // delta grows until it passes 250 ms. Example: previous span 600 px, current 580
                // px after 300 ms gives -20, and with minSpan 2 a 4-column grid becomes 3.
                if (detector.getCurrentSpan() > 250f && detector.getTimeDelta() > 250) {
                    if (detector.getCurrentSpan() - detector.getPreviousSpan() < -1.0F) {
                        // scaling down
                        if (1 <= minSpan && minSpan < span) {
                            span--;
                            setSpan(span);
                        }
                        // Returns true even when minSpan blocks the change, so the detector resets
                        // its previous span; at maxSpan the scale-up branch falls through to
                        // false.
                        return true;

                    } else if (detector.getCurrentSpan() - detector.getPreviousSpan() > 1.0F) {
                        // scaling up
                        if (span < maxSpan) {
                            span++;
                            setSpan(span);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private ScaleGestureDetector getScaleGesture() {
        return (ScaleGestureDetector) scaleGestureDetectorLazy.getValue();
    }

    private void setSpan(int span) {
        // The span change is queued on the view's message queue and applied after this callback
        // returns.
        post(new ApplySpanTask(this, span));
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        if (canScale()) {
            // Stops any fling so the grid does not keep scrolling while the columns change.
            stopScroll();
        }
        // Always true, so the detector keeps tracking the gesture even when canScale is false;
        // onScale then just returns false.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
    }

    public boolean canScale() {
        // Example: min 2 and max 6 pass; min 0, min equal to max, or a max of 9 all fail.
        return minSpan > 0 && maxSpan > 0 && minSpan < maxSpan && maxSpan <= 8;
    }
}
