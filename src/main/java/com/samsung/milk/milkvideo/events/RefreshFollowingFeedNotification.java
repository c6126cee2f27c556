package com.samsung.milk.milkvideo.events;

/**
 * Used when we want to notify the {@link com.samsung.milk.milkvideo.queues.GlobalCategoryFeedQueueCache} that it can and should
 * refresh its feed queue now. This is primarily used to handle a race condition. Where in
 * {@link com.samsung.milk.milkvideo.presenters.MainActivityPresenter} we will:
 * 1. clear the cache and then load new feed queues (with the queue cache owning its own data once it is no longer tied to the shared category feed object)
 * 2. wait until the home feed has been refreshed in {@link com.samsung.milk.milkvideo.queues.GlobalCategoryFeedQueueCache}
 * 3. refresh the global cache so we actually get content from the queue cache
 */
public class RefreshFollowingFeedNotification { }
