package com.samsung.milk.milkvideo.api;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Used to make a user follow another user. */
public class UserFollowRequest {

    /** ID of user to follow. */
    @JsonProperty("user_to_follow_id")
    private String userToFollow;

    /**
     * Null until setUserToFollow is called; sent as "user_to_follow_id".
     */
    public String getUserToFollow() {
        return userToFollow;
    }

    public void setUserToFollow(String userToFollow) {
        this.userToFollow = userToFollow;
    }

}
