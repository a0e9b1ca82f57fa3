package oss.gallerynew.android.PinlockViewscreen;

/**
 * Listens to a PinLockView's entry.
 */
public interface PinLockListener {
    /**
     * The PIN has reached its full length.
     */
    void onComplete(String pin);

    /**
     * A digit was added or deleted and the PIN is neither full nor empty.
     */
    void onPinChange(int pinLength, String intermediatePin);

    /**
     * The last digit was deleted.
     */
    void onEmpty();
}
