package com.samsung.milk.milkvideo.events;

/**
 * Posted when the user orientation lock of a mobile device is changed (i.e, when the check box is toggled).
 */
public class ScreenOrientationLockChangeEvent {
    /**
     * True once the user locks orientation, false when the lock is cleared.
     */
    private final boolean isLocked;

    public ScreenOrientationLockChangeEvent(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean isLocked() {
        return isLocked;
    }
}
