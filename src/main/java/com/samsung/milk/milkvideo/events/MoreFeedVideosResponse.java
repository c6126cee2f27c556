package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.models.Video;

import java.util.List;

/**
 * sent back from the {@link com.samsung.milk.milkvideo.queues.FeedQueue}
 * when it has loaded more videos (and thumbnails) for the feed
 */
public class MoreFeedVideosResponse extends VideosResponse {
    /**
     * A distinct type so subscribers for more feed videos don't receive brand or refresh results.
     */
    public MoreFeedVideosResponse(Exception exception, List<Video> videoList) {
        super(exception, videoList);
    }
}
