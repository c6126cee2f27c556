package com.samsung.milk.milkvideo.events;

/**
 * This event is sent when the user requests a refresh (via drag down the {@link android.support.v4.widget.SwipeRefreshLayout}).
 * The {@link com.samsung.milk.milkvideo.queues.TopHatQueue} clears its cache and requests new feed.
 */
public class RefreshRequest { }
