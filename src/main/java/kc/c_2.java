package kc;

/**
 * Listens to a PinLockView's entry (the keypad library's PinLockListener under its decompiled name).
 */
public interface c_2 {
    /**
     * The PIN has reached its full length.
     */
    void a(String pin);

    /**
     * A digit was added or deleted and the PIN is neither full nor empty.
     */
    void b(int pinLength, String intermediatePin);

    /**
     * The last digit was deleted.
     */
    void c();
}
