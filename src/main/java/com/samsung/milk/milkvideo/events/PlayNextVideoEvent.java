package com.samsung.milk.milkvideo.events;

/**
 * Posted when the onVideoComplete event in the CallbackLayoutManager of a VideoFeedFragment is posted.
 * Signals the player to play the next video in the feed
 */
public class PlayNextVideoEvent { }
