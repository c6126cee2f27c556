package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.models.VideoFeed;

/**
 * This event is posted when the content that has just been loaded in a cached feed
 * has been updated. This may be empty, or additional content has loaded, etc. All subscribers who
 * wish to know about this change can rely on this event instead of polling the cache for changes
 */
public class FeedCacheUpdatedNotification {
    /**
     * The feed may be empty; subscribers read it from here instead of polling the cache.
     */
    private VideoFeed videoFeed;

    public FeedCacheUpdatedNotification(VideoFeed videoFeed) {
        this.videoFeed = videoFeed;
    }

    public VideoFeed getVideoFeed() {
        return videoFeed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FeedCacheUpdatedNotification that = (FeedCacheUpdatedNotification) o;

        // Equality defers to VideoFeed.equals, and two notifications with null feeds are equal;
        // hashCode uses 0 for a null feed.
        return !(videoFeed != null ? !videoFeed.equals(that.videoFeed) : that.videoFeed != null);

    }

    @Override
    public int hashCode() {
        return videoFeed != null ? videoFeed.hashCode() : 0;
    }
}
