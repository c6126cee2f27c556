package com.samsung.milk.milkvideo.events;

/**
 * Event for when a user has Facebook login credentials. This includes both new and old users so the new user case
 * can be handled using {@link com.samsung.milk.milkvideo.queues.AuthQueue}
 */
public class FacebookAccessGrantedEvent {
    private final String accessToken;

    public FacebookAccessGrantedEvent(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FacebookAccessGrantedEvent that = (FacebookAccessGrantedEvent) o;

        // Equality rests on the token alone: two events with the same token, or both with a null
        // token, are equal. hashCode mirrors this and gives 0 for null.
        return !(accessToken != null ? !accessToken.equals(that.accessToken) : that.accessToken != null);

    }

    @Override
    public int hashCode() {
        return accessToken != null ? accessToken.hashCode() : 0;
    }
}
