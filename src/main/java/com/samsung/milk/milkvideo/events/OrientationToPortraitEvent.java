package com.samsung.milk.milkvideo.events;

/**
 * fired when the orientation swaps to portrait from landscape
 */
public class OrientationToPortraitEvent { }
