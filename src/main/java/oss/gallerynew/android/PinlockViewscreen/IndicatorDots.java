package oss.gallerynew.android.PinlockViewscreen;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The dots above a PinLockView: one filled dot for each digit entered.
 */
public class IndicatorDots extends LinearLayout {
    /**
     * Dots added and removed with an animation; the only type the screens set.
     */
    public static final int FILL_WITH_ANIMATION = 2;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * With FILL_WITH_ANIMATION the dots come and go animated; other types show them plainly.
     */
    public void setIndicatorType(int type) {
        setLayoutTransition(type == FILL_WITH_ANIMATION ? new LayoutTransition() : null);
    }

    /**
     * Shows as many dots as digits are entered (the keypad takes no more than the PIN's length).
     */
    public void updateDot(int length) {
        while (getChildCount() > length) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < length) {
            addView(newDot());
        }
    }

    private View newDot() {
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.WHITE);
        View dot = new View(getContext());
        dot.setBackground(shape);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        dot.setLayoutParams(params);
        return dot;
    }
}
