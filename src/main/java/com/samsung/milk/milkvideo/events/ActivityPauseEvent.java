package com.samsung.milk.milkvideo.events;

/**
 * This event is sent to pause the video when the activity is paused
 */
public class ActivityPauseEvent {
}
