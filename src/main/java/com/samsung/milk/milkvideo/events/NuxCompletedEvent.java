package com.samsung.milk.milkvideo.events;

/**
 * fired when the nux is dismissed by the user
 */
public class NuxCompletedEvent { }
