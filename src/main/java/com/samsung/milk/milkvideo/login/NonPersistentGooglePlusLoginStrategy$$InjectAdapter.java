package com.samsung.milk.milkvideo.login;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<NonPersistentGooglePlusLoginStrategy>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * 
 * <ul>
 * <li>Injecting the injectable constructor {@code NonPersistentGooglePlusLoginStrategy()}.</li>
 * <li>Injecting fields annotated with {@code @javax.inject.Inject}.</li>
 * </ul>
 */
public final class NonPersistentGooglePlusLoginStrategy$$InjectAdapter extends Binding<NonPersistentGooglePlusLoginStrategy> implements MembersInjector<NonPersistentGooglePlusLoginStrategy>, Provider<NonPersistentGooglePlusLoginStrategy> {
  private Binding<GooglePlusLoginStrategy> supertype;

  public NonPersistentGooglePlusLoginStrategy$$InjectAdapter() {
    // Provider key, then members key. false means not a singleton, so every get returns a new
    // strategy.
    super("com.samsung.milk.milkvideo.login.NonPersistentGooglePlusLoginStrategy", "members/com.samsung.milk.milkvideo.login.NonPersistentGooglePlusLoginStrategy", false, NonPersistentGooglePlusLoginStrategy.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // A members-only binding. Its last two arguments allow a superclass without injectable
    // members.
    supertype = (Binding<GooglePlusLoginStrategy>) linker.requestBinding("members/com.samsung.milk.milkvideo.login.GooglePlusLoginStrategy", NonPersistentGooglePlusLoginStrategy.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the nodes in the graph
   * rooted at a given node.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The superclass is the only dependency, listed as a member injection.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly created {@code NonPersistentGooglePlusLoginStrategy} and recursively
   * sets any injectable fields and methods.
   */
  @Override
  public NonPersistentGooglePlusLoginStrategy get() {
    // The constructor has no arguments. Every dependency is set afterwards by injectMembers.
    NonPersistentGooglePlusLoginStrategy result = new NonPersistentGooglePlusLoginStrategy();
    injectMembers(result);
    return result;
  }

  /**
   * Recursively sets any injectable fields and methods on {@code object}.
   */
  @Override
  public void injectMembers(NonPersistentGooglePlusLoginStrategy object) {
    // Sets GooglePlusLoginStrategy's fields, including googleAsyncTaskProvider, which the token
    // fetch needs.
    supertype.injectMembers(object);
  }

}
