package com.samsung.milk.milkvideo.events;

/**
 * This event is sent when we wish to update the uuid given to us in the
 * {@link com.samsung.milk.milkvideo.models.fragmentinformation.SavedVideosActivityInformation} of the
 * {@link com.samsung.milk.milkvideo.views.fragments.SavedVideoFeedFragment}'s videoFeed
 * Any components that subscribe to handle this will send back a
 * {@link com.samsung.milk.milkvideo.events.FeedVideoListUpdateRequest} object. It is up
 * to those components to handle the request and update the SavedVideoFeedFragment's videoFeed.
 */
public class RefreshSavedVideos extends RefreshVideos {
    /**
     * Adds nothing to RefreshVideos, but equals compares exact classes, so it never equals a brand
     * or liked refresh with the same uuid.
     */
    public RefreshSavedVideos(String uuid) {
        super(uuid);
    }
}
