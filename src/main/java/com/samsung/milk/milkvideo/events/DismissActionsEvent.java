package com.samsung.milk.milkvideo.events;

/**
 * Posted when we only want the action views of the activity to be dismissed, but not
 * any fragments. This is to deal with cases like the comment sharing chooser AlertDialog which
 * takes focus away from the activity, but should not cause other user interactions to be
 * dismissed for next/previous video navigation
 */
public class DismissActionsEvent { }
