package com.samsung.milk.milkvideo.events;

/**
 * sent when the hamburger icon is clicked in the action bar
 */
public class HamburgerClickedEvent { }
