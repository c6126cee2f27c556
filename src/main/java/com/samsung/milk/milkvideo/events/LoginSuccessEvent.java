package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.models.Session;

/**
 * posted when either a new or returning user has logged in to Milk
 */
public class LoginSuccessEvent {
    /**
     * Set for both new and returning users; accountType is passed through exactly as given.
     */
    private final Session session;
    private final String accountType;

    public LoginSuccessEvent(Session session, String accountType) {
        this.session = session;
        this.accountType = accountType;
    }

    public Session getSession() {
        return session;
    }

    public String getAccountType() {
        return accountType;
    }
}
