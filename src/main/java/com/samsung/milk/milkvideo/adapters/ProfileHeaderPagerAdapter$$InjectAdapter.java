package com.samsung.milk.milkvideo.adapters;

import com.samsung.milk.milkvideo.services.LoginState;
import com.samsung.milk.milkvideo.utils.Blur;
import com.samsung.milk.milkvideo.utils.LocalProfilePhotoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding} implementation which obtains instances
 * of {@code com.samsung.milk.milkvideo.adapters.ProfileHeaderPagerAdapter} and
 * creates corresponding {@code @Inject} annotated fields.
 */
public final class ProfileHeaderPagerAdapter$$InjectAdapter extends Binding<com.samsung.milk.milkvideo.adapters.ProfileHeaderPagerAdapter>
        implements MembersInjector<com.samsung.milk.milkvideo.adapters.ProfileHeaderPagerAdapter> {
    /**
     * Resolved in attach() and read once per injectMembers call.
     */
    private Binding<Blur> blur;
    private Binding<Picasso> picasso;
    private Binding<LocalProfilePhotoManager> localProfilePhotoManager;
    private Binding<LoginState> loginState;

    /**
     * Creates a new binding to inject instances of {@code com.samsung.milk.milkvideo.adapters.ProfileHeaderPagerAdapter} into
     * {@code @Inject} annotated fields of base types.
     */
    public ProfileHeaderPagerAdapter$$InjectAdapter() {
        // There is no provider key, so this binding only injects fields. The adapter is
        // constructed elsewhere and requests its own injection.
        super(null, "members/com.samsung.milk.milkvideo.adapters.ProfileHeaderPagerAdapter", NOT_SINGLETON, ProfileHeaderPagerAdapter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each binding is looked up by a key string that must match the type of the field it
        // fills.
        blur = (Binding<Blur>)linker.requestBinding("com.samsung.milk.milkvideo.utils.Blur", ProfileHeaderPagerAdapter.class, getClass().getClassLoader());
        picasso = (Binding<Picasso>)linker.requestBinding("com.squareup.picasso.Picasso", ProfileHeaderPagerAdapter.class, getClass().getClassLoader());
        localProfilePhotoManager = (Binding<LocalProfilePhotoManager>)linker.requestBinding("com.samsung.milk.milkvideo.utils.LocalProfilePhotoManager", ProfileHeaderPagerAdapter.class, getClass().getClassLoader());
        loginState = (Binding<LoginState>)linker.requestBinding("com.samsung.milk.milkvideo.services.LoginState", ProfileHeaderPagerAdapter.class, getClass().getClassLoader());
    }

    /**
     * Reports the bindings needed to inject the {@code @Inject} annotated fields.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Lists only member-injection dependencies, since nothing is needed for construction.
        injectMembersBindings.add(blur);
        injectMembersBindings.add(picasso);
        injectMembersBindings.add(localProfilePhotoManager);
        injectMembersBindings.add(loginState);
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying its dependencies.
     */
    @Override
    public void injectMembers(ProfileHeaderPagerAdapter object) {
        // Fields are assigned directly, so they must stay visible to this package and cannot be
        // private.
        object.blur = blur.get();
        object.picasso = picasso.get();
        object.localProfilePhotoManager = localProfilePhotoManager.get();
        object.loginState = loginState.get();
    }

}
