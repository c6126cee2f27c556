package com.samsung.milk.milkvideo.events;

/**
 * Posted when an error is dismissed, for whatever reason
 */
public class DismissErrorEvent { }
