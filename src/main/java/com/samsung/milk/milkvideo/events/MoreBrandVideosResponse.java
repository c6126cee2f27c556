package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.models.Video;

import java.util.List;

/**
 * sent back from the {@link com.samsung.milk.milkvideo.queues.FeedQueue}
 * when it has loaded more videos (and thumbnails) for the feed
 */
public class MoreBrandVideosResponse extends VideosResponse {
    /**
     * Passes both values straight to VideosResponse; the separate type lets subscribers tell
     * brand-feed results apart.
     */
    public MoreBrandVideosResponse(Exception exception, List<Video> videoList) {
        super(exception, videoList);
    }
}
