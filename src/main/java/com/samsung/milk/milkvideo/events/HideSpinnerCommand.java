package com.samsung.milk.milkvideo.events;

/**
 * This event is sent when the {@link com.samsung.milk.milkvideo.queues.VideoQueue} has constructed a mediaplayer source and wants
 * the {@link com.samsung.milk.milkvideo.views.fragments.VideoFeedFragment}s to hide their spinner
 */
public class HideSpinnerCommand { }
