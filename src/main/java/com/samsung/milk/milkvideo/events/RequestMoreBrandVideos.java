package com.samsung.milk.milkvideo.events;

/**
 * sent whenever the {@link com.samsung.milk.milkvideo.viewmodel.recyclerview.LoadAwareLinearLayoutManager}
 * says we need more videos in the {@link com.samsung.milk.milkvideo.views.fragments.BrandVideoFeedFragment}.
 * Likely means we are at the end of the list and need to request more videos by making a request back to the api
 */
public class RequestMoreBrandVideos { }
