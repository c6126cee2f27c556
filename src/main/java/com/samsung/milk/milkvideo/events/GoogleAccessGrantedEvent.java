package com.samsung.milk.milkvideo.events;

/**
 * Event for when a user has Google login credentials. This includes both new and old users so the new user case
 * can be handled using {@link com.samsung.milk.milkvideo.queues.AuthQueue}
 */
public class GoogleAccessGrantedEvent {
    /**
     * Both values are fixed at construction; equals is not overridden, so two events compare by
     * identity only.
     */
    private final String accessToken;
    private final String googlePlusId;

    public GoogleAccessGrantedEvent(String accessToken, String googlePlusId) {
        this.accessToken = accessToken;
        this.googlePlusId = googlePlusId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getGooglePlusId() {
        return googlePlusId;
    }
}
