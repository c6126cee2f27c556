package com.samsung.milk.milkvideo.events;

/**
 * When sent, the VideoActivity will check to see if it needs to seek to the home screen
 * to reset the VideoPlayerFragment, then closes itself with either a fading or sliding animation
 */
public class CloseVideoPlayerEvent {

    /**
     * Two events are equal when their shouldAnimate flags match, so any two close requests of one
     * kind are interchangeable; hashCode gives 1 or 0 to match.
     */
    private boolean shouldAnimate;

    public CloseVideoPlayerEvent(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
    }

    public boolean shouldAnimate() {
        return shouldAnimate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CloseVideoPlayerEvent that = (CloseVideoPlayerEvent) o;

        return shouldAnimate == that.shouldAnimate;

    }

    @Override
    public int hashCode() {
        return (shouldAnimate ? 1 : 0);
    }
}
