package com.samsung.milk.milkvideo.events;

/**
 * This event is posted when the application is foregrounded (one of its activities stops being the
 * only one currently running)
 */
public class ApplicationForegroundEvent { }
