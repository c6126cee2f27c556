package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.models.Video;

import java.util.List;

/**
 * sent back from the {@link com.samsung.milk.milkvideo.queues.FeedQueue}
 * when it has refreshed one batch of videos and should update the {@link com.samsung.milk.milkvideo.views.fragments.VideoFeedFragment}
 * with the new content and also the videoFeed with the new refresh uuid.
 */
public class RefreshLikedVideosResponse extends VideosResponse {
    /**
     * A separate type so only liked-video subscribers handle it; the exception and list go to
     * VideosResponse unchanged.
     */
    public RefreshLikedVideosResponse(Exception exception, List<Video> videoList) {
        super(exception, videoList);
    }
}
