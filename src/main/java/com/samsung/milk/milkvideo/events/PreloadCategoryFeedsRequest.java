package com.samsung.milk.milkvideo.events;

/**
 * Sent when we want to request that all {@link com.samsung.milk.milkvideo.models.CategoryFeed}s in the category
 * map be loaded in the {@link com.samsung.milk.milkvideo.queues.FeedQueue}. A single request is used in place of a for loop
 * loading each video, so that a feed can be entirely requested at once and we don't hog the subscriber thread
 */
public class PreloadCategoryFeedsRequest { }
