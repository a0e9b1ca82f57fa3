package oss.gallerynew.android.PinlockViewscreen;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A PIN keypad: three columns of the digits 1 to 9, an empty cell, 0 and a delete key. Each key
 * changes the PIN being entered and the attached dots, then tells the listener: onComplete(pin)
 * once the PIN has its full length, onEmpty() when it has become empty, onPinChange(length, pin)
 * otherwise.
 */
public class PinLockView extends RecyclerView {
    /**
     * Key positions after the nine digits.
     */
    private static final int BLANK = 9, ZERO = 10, DELETE = 11;

    /**
     * The dots that show the entry; the screen attaches them.
     */
    public IndicatorDots indicatorDots;

    private PinLockListener listener;
    private int pinLength = 4;
    private int textColor = Color.WHITE;
    private String pin = "";

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new KeyAdapter());
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public void setTextColor(int color) {
        textColor = color;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Clears the entry and its dots, as after a wrong or a stored PIN.
     */
    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) {
            indicatorDots.updateDot(0);
        }
    }

    private void press(int position) {
        if (position == DELETE) {
            if (pin.isEmpty()) {
                return;
            }
            pin = pin.substring(0, pin.length() - 1);
        } else if (pin.length() < pinLength) {
            pin += position == ZERO ? 0 : position + 1;
        } else {
            return;
        }
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (listener == null) {
            return;
        }
        if (pin.isEmpty()) {
            listener.onEmpty();
        } else if (pin.length() == pinLength) {
            listener.onComplete(pin);
        } else {
            listener.onPinChange(pin.length(), pin);
        }
    }

    private class KeyAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView key = new TextView(parent.getContext());
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            key.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (56 * parent.getResources().getDisplayMetrics().density)));
            return new ViewHolder(key) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView key = (TextView) holder.itemView;
            key.setTextColor(textColor);
            key.setText(position == BLANK ? "" : position == ZERO ? "0" : position == DELETE ? "Delete" : String.valueOf(position + 1));
            key.setOnClickListener(position == BLANK ? null : v -> press(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return 12;
        }
    }
}
