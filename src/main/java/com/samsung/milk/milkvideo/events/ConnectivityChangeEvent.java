package com.samsung.milk.milkvideo.events;

/**
 * This event is posted when the connectivityBroadcastReceiver detects that
 * the internet has disconnected or reconnected.
 */
public class ConnectivityChangeEvent {
    /**
     * True when the receiver saw a reconnect, false on disconnect; fixed once posted.
     */
    private final boolean isConnected;

    public ConnectivityChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
