package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.models.Video;

import java.util.List;

/**
 * Posted when the thumbnails or long videos have finished loading and we are ready to notify everyone who wants to know.
 */
public class FeedVideoListUpdateResponse extends VideosResponse {
    /**
     * Carries only the exception; the video list is null, not empty, so readers must check it.
     */
    public FeedVideoListUpdateResponse(Exception exception) {
        super(exception, null);
    }

    public FeedVideoListUpdateResponse(Exception exception, List<Video> videoList) {
        super(exception, videoList);
    }
}
