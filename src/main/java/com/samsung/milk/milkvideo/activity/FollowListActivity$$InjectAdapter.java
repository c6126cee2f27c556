package com.samsung.milk.milkvideo.activity;

import com.samsung.milk.milkvideo.utils.CurrentBlurBackground;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds an adapter that can be used to inject members into a field typed MembersInjector[com.samsung.milk.milkvideo.activity.FollowListActivity]. MembersInjector implementations simply populate the dependencies of an existing instances. This injector does not create new instances.
 *
 **/
public final class FollowListActivity$$InjectAdapter extends Binding<FollowListActivity> implements MembersInjector<FollowListActivity>, Provider<FollowListActivity> {
  private Binding<CurrentBlurBackground> currentBlurBackground;
  private Binding<BaseNachosActivity> supertype;

  public FollowListActivity$$InjectAdapter() {
    // The second key, with the "members/" prefix, names the members-injection binding.
    // NOT_SINGLETON means each get() builds a new activity.
    super("com.samsung.milk.milkvideo.activity.FollowListActivity", "members/com.samsung.milk.milkvideo.activity.FollowListActivity", NOT_SINGLETON, FollowListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    currentBlurBackground = (Binding<CurrentBlurBackground>)linker.requestBinding("com.samsung.milk.milkvideo.utils.CurrentBlurBackground", FollowListActivity.class, getClass().getClassLoader());
    // Requests the superclass's members binding so that fields declared in BaseNachosActivity are
    // filled as well.
    supertype = (Binding<BaseNachosActivity>)linker.requestBinding("members/com.samsung.milk.milkvideo.activity.BaseNachosActivity", FollowListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve a list of dependencies of the
   * type-to-be-injected.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are listed. The activity is built with its no-argument constructor, so
    // nothing is added to getBindings.
    injectMembersBindings.add(currentBlurBackground);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of com.samsung.milk.milkvideo.activity.FollowListActivity.  Injectable
   * constructor and fields will be injected before returning the
   * new instance.
   */
  @Override
  public FollowListActivity get() {
    // Activities are normally created by the system and then passed to injectMembers. This path
    // creates one directly and injects it the same way.
    FollowListActivity result = new FollowListActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * acting as a MembersInjector<FollowListActivity> for the virtual machine.
   */
  @Override
  public void injectMembers(FollowListActivity object) {
    // The subclass field is assigned first, then the superclass fields through supertype. The
    // field must stay non-private because this class, in the same package, writes it directly.
    object.currentBlurBackground = currentBlurBackground.get();
    supertype.injectMembers(object);
  }

}
