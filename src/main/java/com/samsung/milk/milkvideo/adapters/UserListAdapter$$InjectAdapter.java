package com.samsung.milk.milkvideo.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which obtains instances
 * of {@code com.samsung.milk.milkvideo.adapters.UserListAdapter} and
 * creates corresponding {@code @Inject} annotated fields.
 */
public final class UserListAdapter$$InjectAdapter extends Binding<com.samsung.milk.milkvideo.adapters.UserListAdapter>
        implements Provider<com.samsung.milk.milkvideo.adapters.UserListAdapter>, MembersInjector<com.samsung.milk.milkvideo.adapters.UserListAdapter> {
    private Binding<Picasso> picasso;
    private Binding<GenericAdapter> supertype;

    /**
     * Creates a new binding to inject instances of {@code com.samsung.milk.milkvideo.adapters.UserListAdapter} into
     * {@code @Inject} annotated fields of base types.
     */
    public UserListAdapter$$InjectAdapter() {
        super("com.samsung.milk.milkvideo.adapters.UserListAdapter", "members/com.samsung.milk.milkvideo.adapters.UserListAdapter", NOT_SINGLETON, UserListAdapter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        picasso = (Binding<Picasso>)linker.requestBinding("com.squareup.picasso.Picasso", UserListAdapter.class, getClass().getClassLoader());
        supertype = (Binding<GenericAdapter>)linker.requestBinding("members/com.samsung.milk.milkvideo.adapters.GenericAdapter", UserListAdapter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Reports the bindings needed for construction and for member injection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(picasso);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns an instance of {@code com.samsung.milk.milkvideo.adapters.UserListAdapter},
     * injecting its fields before returning it.
     */
    @Override
    public UserListAdapter get() {
        UserListAdapter result = new UserListAdapter(picasso.get());
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying its dependencies.
     */
    @Override
    public void injectMembers(UserListAdapter object) {
        supertype.injectMembers(object);
    }

}
