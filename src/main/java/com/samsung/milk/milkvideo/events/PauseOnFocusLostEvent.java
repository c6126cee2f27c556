package com.samsung.milk.milkvideo.events;

/**
 * This event is sent when the user quickly swipes away the notifications bar, or anything else that
 * gives the activity focus. The {@link com.samsung.milk.milkvideo.views.fragments.VideoPlayerFragment} responds by pausing
 * the video in this event
 */
public class PauseOnFocusLostEvent { }
