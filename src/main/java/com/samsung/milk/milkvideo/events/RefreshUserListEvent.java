package com.samsung.milk.milkvideo.events;

/**
 * send from the {@link com.samsung.milk.milkvideo.views.fragments.UserListFragment}s when they want their
 * {@link com.samsung.milk.milkvideo.adapters.UserListAdapter} to update itself. If it can't make a
 * successful request to load the new content, nothing changes.
 */
public class RefreshUserListEvent { }
