package com.samsung.milk.milkvideo.events;

/**
 * Sent when main button on remote (e.g. play/pause on headset) is pressed
 */
public class RemoteMediaButtonClickedEvent {
    /**
     * Key code of the pressed remote button; public and final, read directly.
     */
    public final int keyCode;
    public RemoteMediaButtonClickedEvent(final int keyCode) {
        this.keyCode = keyCode;
    }
}
