package com.samsung.milk.milkvideo.events;

/**
 * Event for when we wish to refresh a set of videos in a corresponding
 * {@link com.samsung.milk.milkvideo.views.fragments.VideoFeedFragment}. A uuid is required because
 * full activities do not have video feed objects of their own. As each fragment of the activity is
 * constructed, its uuid is saved, then this uuid can be used to make the necessary API call.
 */
public class RefreshVideos {
    protected final String uuid;
    public RefreshVideos(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass rather than instanceof keeps the brand, liked and saved subclasses unequal even
        // when they share a uuid.
        if (o == null || getClass() != o.getClass())
            return false;

        RefreshVideos that = (RefreshVideos) o;

        // Equal uuids, or both null, make equal events; a null uuid hashes to 0.
        return !(uuid != null ? !uuid.equals(that.uuid) : that.uuid != null);

    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }
}
