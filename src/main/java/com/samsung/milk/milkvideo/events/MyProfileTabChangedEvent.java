package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.views.MyProfileVideoTabs;

/**
 * This event is posted when the {@link com.samsung.milk.milkvideo.views.fragments.MyProfileFragment}'s
 * {@link com.samsung.milk.milkvideo.views.MyProfileVideoTabs} tab is changed.
 */
public class MyProfileTabChangedEvent {
    /**
     * The newly selected tab; equals is not overridden, so two events for the same tab are not
     * equal.
     */
    private MyProfileVideoTabs.Tab type;

    public MyProfileTabChangedEvent(MyProfileVideoTabs.Tab type) {
        this.type = type;
    }

    public MyProfileVideoTabs.Tab getType() {
        return type;
    }
}
