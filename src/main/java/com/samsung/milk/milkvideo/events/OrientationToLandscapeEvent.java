package com.samsung.milk.milkvideo.events;

/**
 * fired when the orientation swaps to landscape from portrait
 */
public class OrientationToLandscapeEvent { }
