package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.models.Video;

import java.util.List;

/**
 * Sent back from the {@link com.samsung.milk.milkvideo.queues.FeedQueue}
 * when it has refreshed one batch of videos and should update the {@link com.samsung.milk.milkvideo.views.fragments.VideoFeedFragment}
 * with the new content and also the videoFeed with the new refresh uuid.
 */
public class RefreshFeedVideosResponse extends VideosResponse {
    /**
     * For failures with no videos to report; the list passed on is null, so subscribers must check
     * before reading it.
     */
    public RefreshFeedVideosResponse(Exception exception) {
        super(exception, null);
    }

    public RefreshFeedVideosResponse(Exception exception, List<Video> videoList) {
        super(exception, videoList);
    }
}
