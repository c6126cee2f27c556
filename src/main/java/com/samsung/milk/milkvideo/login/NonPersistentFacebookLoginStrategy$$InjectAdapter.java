package com.samsung.milk.milkvideo.login;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<NonPersistentFacebookLoginStrategy>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * 
 * <ul>
 * <li>Injecting the injectable constructor {@code NonPersistentFacebookLoginStrategy()}.</li>
 * <li>Injecting fields annotated with {@code @javax.inject.Inject}.</li>
 * </ul>
 */
public final class NonPersistentFacebookLoginStrategy$$InjectAdapter extends Binding<NonPersistentFacebookLoginStrategy> implements MembersInjector<NonPersistentFacebookLoginStrategy>, Provider<NonPersistentFacebookLoginStrategy> {
  private Binding<FacebookLoginStrategy> supertype;

  public NonPersistentFacebookLoginStrategy$$InjectAdapter() {
    // Provider key, then members key. false means not a singleton, so every get returns a new
    // strategy.
    super("com.samsung.milk.milkvideo.login.NonPersistentFacebookLoginStrategy", "members/com.samsung.milk.milkvideo.login.NonPersistentFacebookLoginStrategy", false, NonPersistentFacebookLoginStrategy.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // A members-only binding. Its last two arguments let FacebookLoginStrategy have no injectable
    // members without failing the link.
    supertype = (Binding<FacebookLoginStrategy>) linker.requestBinding("members/com.samsung.milk.milkvideo.login.FacebookLoginStrategy", NonPersistentFacebookLoginStrategy.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the nodes in the graph
   * rooted at a given node.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The superclass is the only dependency, and it is listed as a member injection.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly created {@code NonPersistentFacebookLoginStrategy} and recursively
   * sets any injectable fields and methods.
   */
  @Override
  public NonPersistentFacebookLoginStrategy get() {
    // The constructor has no arguments. Every dependency is set afterwards by injectMembers.
    NonPersistentFacebookLoginStrategy result = new NonPersistentFacebookLoginStrategy();
    injectMembers(result);
    return result;
  }

  /**
   * Recursively sets any injectable fields and methods on {@code object}.
   */
  @Override
  public void injectMembers(NonPersistentFacebookLoginStrategy object) {
    // Everything injected here is declared in FacebookLoginStrategy or its superclasses.
    supertype.injectMembers(object);
  }

}
