package com.samsung.milk.milkvideo.fragments;

import com.samsung.milk.milkvideo.FeatureFlags;
import com.samsung.milk.milkvideo.adapters.UserListAdapter;
import com.samsung.milk.milkvideo.api.NachosRestService;
import com.samsung.milk.milkvideo.services.LoginState;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<FollowListFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields</li>
 * <li>Injecting the fields of the most-derived class first</li>
 * <li>Delegating injection to the supertype's binding</li>
 * </ul>
 */
public final class FollowListFragment$$InjectAdapter extends Binding<FollowListFragment> implements MembersInjector<FollowListFragment>, Provider<FollowListFragment> {
  private Binding<NachosRestService> restService;
  private Binding<UserListAdapter> userListAdapter;
  private Binding<LoginState> loginState;
  private Binding<FeatureFlags> featureflags;
  /**
   * Binding for BaseNachosFragment's own injected fields. It is applied after this class's fields.
   */
  private Binding<BaseNachosFragment> supertype;

  public FollowListFragment$$InjectAdapter() {
    // The first key provides instances and the "members/" key injects fields. false marks the
    // binding as not a singleton.
    super("com.samsung.milk.milkvideo.fragments.FollowListFragment", "members/com.samsung.milk.milkvideo.fragments.FollowListFragment", false, FollowListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    restService = (Binding<NachosRestService>) linker.requestBinding("com.samsung.milk.milkvideo.api.NachosRestService", FollowListFragment.class, getClass().getClassLoader());
    userListAdapter = (Binding<UserListAdapter>) linker.requestBinding("com.samsung.milk.milkvideo.adapters.UserListAdapter", FollowListFragment.class, getClass().getClassLoader());
    loginState = (Binding<LoginState>) linker.requestBinding("com.samsung.milk.milkvideo.services.LoginState", FollowListFragment.class, getClass().getClassLoader());
    featureflags = (Binding<FeatureFlags>) linker.requestBinding("com.samsung.milk.milkvideo.FeatureFlags", FollowListFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the supertype's field injector rather than a provider of it.
    supertype = (Binding<BaseNachosFragment>) linker.requestBinding("members/com.samsung.milk.milkvideo.fragments.BaseNachosFragment", FollowListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of the @Provides, @Inject, and
   * members injections. This to inform the linker of all of the bindings
   * that must be linked before {@code attach}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are field injections because the fragment has only a no-argument
    // constructor.
    injectMembersBindings.add(restService);
    injectMembersBindings.add(userListAdapter);
    injectMembersBindings.add(loginState);
    injectMembersBindings.add(featureflags);
    injectMembersBindings.add(supertype);
  }

  /**
   * Retrieve the injectable instance.
   * This method inject the dependencies of the fields and the superclass's fields.
   */
  @Override
  public FollowListFragment get() {
    // Dagger can construct the fragment directly because of its public no-argument constructor.
    FollowListFragment result = new FollowListFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance,
   * go up the superclass hierarchy.
   */
  @Override
  public void injectMembers(FollowListFragment object) {
    object.restService = restService.get();
    object.userListAdapter = userListAdapter.get();
    object.loginState = loginState.get();
    object.featureflags = featureflags.get();
    supertype.injectMembers(object);
  }

}
