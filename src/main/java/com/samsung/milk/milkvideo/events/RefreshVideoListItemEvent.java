package com.samsung.milk.milkvideo.events;

/**
 * Posted when a fragment in the {@link com.samsung.milk.milkvideo.views.fragments.FeedFragmentPagerAdapter}
 * refreshes itself. This event causes the adapter
 * to fire {@link com.samsung.milk.milkvideo.listeners.VideoListItemRefreshedListener} for every thumbnail view listening
 * for information about the refresh.
 */
public class RefreshVideoListItemEvent { }
