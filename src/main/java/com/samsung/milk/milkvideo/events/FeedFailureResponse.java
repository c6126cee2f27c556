package com.samsung.milk.milkvideo.events;

import retrofit.RetrofitError;

/**
 * Used for generating a response we can generate even when we don't have a video feed list
 * ready for passing in.
 */
public class FeedFailureResponse extends VideosResponse {
    public static final int DEFAULT_ERROR_CODE = 400;

    /**
     * A null video list is passed in, since the failure carries no videos
     * @param exception the exception that caused the failure
     */
    public FeedFailureResponse(Exception exception) {
        super(exception, null);
    }

    /** Returns the HTTP status of the failure, or the default code when there is none **/
    public int getErrorCode() {
        int errorCode = DEFAULT_ERROR_CODE;

        // Only an exact RetrofitError is read, so subclasses and any other exception keep 400, as
        // does a RetrofitError that carries no response.
        if (exception != null && exception.getClass() == RetrofitError.class) {
            RetrofitError retrofitError = (RetrofitError) exception;
            if (retrofitError.getResponse() != null) {
                // A 503 reply, for example, yields 503.
                errorCode = retrofitError.getResponse().getStatus();
            }
        }

        return errorCode;
    }
}
