package com.samsung.milk.milkvideo.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

import javax.inject.Inject;

public class GooglePlusTokenRetriever {

    public static final String AUTH_TOKEN_KEY = "google_plus_auth_token";

    private final SharedPreferences sharedPreferences;
    private final GooglePlusWrapper googlePlusWrapper;

    @Inject
    public GooglePlusTokenRetriever(GooglePlusWrapper googlePlusWrapper, SharedPreferences sharedPreferences){
        this.googlePlusWrapper = googlePlusWrapper;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Invalidates any stored Google Plus token, fetches a new one and stores it
     * @param context
     * @param accountName Google Plus account name, as returned by GooglePlusWrapper.getAccountName
     * @return The new token
     * @throws IOException
     * @throws GoogleAuthException
     */
    public String getToken(Context context, String accountName) throws IOException, GoogleAuthException {
        // The stored token is cleared before a new one is fetched, so the token cache cannot
        // return the same token again. If clearing throws, nothing new is fetched and the stored
        // token stays in place.
        invalidateOldToken(context);
        String newToken = googlePlusWrapper.getGoogleToken(context, accountName);
        // apply() writes asynchronously, so the token is returned before the preference is
        // persisted.
        sharedPreferences.edit().putString(AUTH_TOKEN_KEY, newToken).apply();
        return newToken;
    }

    protected void invalidateOldToken(Context context) throws GoogleAuthException, IOException {
        // null means no token has been stored yet, so there is nothing to clear.
        String oldToken = sharedPreferences.getString(AUTH_TOKEN_KEY, null);
        if(oldToken != null) googlePlusWrapper.invalidateToken(context, oldToken);
    }
}
