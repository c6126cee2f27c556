package com.samsung.milk.milkvideo.events;

/**
 * This event is sent when we wish to update the uuid given to us in the
 * {@link com.samsung.milk.milkvideo.models.fragmentinformation.LikedVideosActivityInformation} of the
 * {@link com.samsung.milk.milkvideo.views.fragments.LikedVideoFeedFragment}'s videoFeed
 * Any components that subscribe to handle this will send back a
 * {@link com.samsung.milk.milkvideo.events.FeedVideoListUpdateRequest} object. It is up
 * to those components to handle the request and update the LikedVideoFeedFragment's videoFeed.
 */
public class RefreshLikedVideos extends RefreshVideos {
    /**
     * Adds nothing to RefreshVideos, but equals compares exact classes, so it never equals a brand
     * or saved refresh with the same uuid.
     */
    public RefreshLikedVideos(String uuid) {
        super(uuid);
    }
}
