package com.samsung.milk.milkvideo.events;

/**
 * This event is posted when we wish to hide the player controls after the video has
 * completed buffering
 */
public class HideControlsOnBufferingComplete { }
