package com.samsung.milk.milkvideo.events;

/**
 * Event called when the seek bar is touched, causing the video views to be shown
 */
public class SeekBarTouchedEvent { }
