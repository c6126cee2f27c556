package com.samsung.milk.milkvideo.events;

/**
 * This event is sent when we wish to update the uuid given to us in the
 * {@link com.samsung.milk.milkvideo.models.fragmentinformation.BrandedChannelActivityInformation} of the
 * {@link com.samsung.milk.milkvideo.views.fragments.BrandVideoFeedFragment}'s videoFeed
 * Any components that subscribe to handle this will send back a
 * {@link com.samsung.milk.milkvideo.events.FeedVideoListUpdateRequest} object. It is up
 * to those components to handle the request and update the BrandVideoFeedFragment's videoFeed.
 */
public class RefreshBrandVideos extends RefreshVideos {
    /**
     * Adds nothing to RefreshVideos, but equals compares exact classes, so it never equals a liked
     * or saved refresh with the same uuid.
     */
    public RefreshBrandVideos(String uuid) {
        super(uuid);
    }
}
