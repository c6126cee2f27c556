package com.samsung.milk.milkvideo.events;

/**
 * Send when we start to scroll the RecyclerView to select a different category. Lets other views
 * start foregrounding their overlay views while the RecyclerView doesn't have focus
 */
public class CategorySelectionStartedEvent { }
