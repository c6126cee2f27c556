package com.samsung.milk.milkvideo.events;

/**
 * Event called when the seek bar stops tracking the video played, causing the video views to be hidden
 */
public class SeekBarStopTrackingEvent { }
