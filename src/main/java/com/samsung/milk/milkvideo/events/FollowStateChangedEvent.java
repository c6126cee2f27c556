package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.models.Followable;

/**
 * This event is posted when a user clicks follow or unfollow on either a channel or a user
 */
public class FollowStateChangedEvent {
    private Followable followable;
    /**
     * True for follow, false for unfollow; the handler copies it straight into setFollowedByMe.
     */
    private boolean followed;

    public FollowStateChangedEvent(Followable followable, boolean followed) {
        this.followable = followable;
        this.followed = followed;
    }

    public Followable getFollowable() {
        return followable;
    }

    public boolean isFollowed() {
        return followed;
    }
}
