package com.samsung.milk.milkvideo.events;

/**
 * This event is posted when the application is backgrounded (one of its activities onStop is
 * the only one currently running)
 */
public class ApplicationBackgroundEvent { }
