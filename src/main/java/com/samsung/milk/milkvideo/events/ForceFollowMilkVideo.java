package com.samsung.milk.milkvideo.events;

/**
 * While for most users we do nothing, for users without a channel we force them to follow Milk
 */
public class ForceFollowMilkVideo { }
