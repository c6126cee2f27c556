package com.samsung.milk.milkvideo.events;

/**
 * when a seekbar has been scrubbed, it needs to scroll to a new index. since it has moved there,
 * the videopager needs to know that it also needs to seek to that index from the seekbar release
 */
public class SeekBarUpdateVideoFeedEvent {
    /**
     * Index the pager seeks to on release; the setters do no checking, so index should stay
     * between 0 and categorySize minus one.
     */
    private int index;
    private int categorySize;

    public SeekBarUpdateVideoFeedEvent(int index, int categorySize) {
        this.index = index;
        this.categorySize = categorySize;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCategorySize() {
        return categorySize;
    }

    public void setCategorySize(int categorySize) {
        this.categorySize = categorySize;
    }
}
