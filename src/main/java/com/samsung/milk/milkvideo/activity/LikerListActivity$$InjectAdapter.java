package com.samsung.milk.milkvideo.activity;

import com.samsung.milk.milkvideo.utils.CurrentBlurBackground;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds an adapter that can be used to inject members into a field typed MembersInjector[com.samsung.milk.milkvideo.activity.LikerListActivity]. MembersInjector implementations simply populate the dependencies of an existing instances. This injector does not create new instances.
 *
 **/
public final class LikerListActivity$$InjectAdapter extends Binding<LikerListActivity> implements MembersInjector<LikerListActivity>, Provider<LikerListActivity> {
  private Binding<CurrentBlurBackground> currentBlurBackground;
  private Binding<BaseNachosActivity> supertype;

  public LikerListActivity$$InjectAdapter() {
    // NOT_SINGLETON means each get() builds a new activity. The "members/" key names the
    // members-injection binding.
    super("com.samsung.milk.milkvideo.activity.LikerListActivity", "members/com.samsung.milk.milkvideo.activity.LikerListActivity", NOT_SINGLETON, LikerListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must equal the field's fully qualified type name for linking to find it.
    currentBlurBackground = (Binding<CurrentBlurBackground>)linker.requestBinding("com.samsung.milk.milkvideo.utils.CurrentBlurBackground", LikerListActivity.class, getClass().getClassLoader());
    // Links BaseNachosActivity's members binding so that inherited fields are filled.
    supertype = (Binding<BaseNachosActivity>)linker.requestBinding("members/com.samsung.milk.milkvideo.activity.BaseNachosActivity", LikerListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve a list of dependencies of the
   * type-to-be-injected.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members dependencies are listed. The activity has no injectable constructor.
    injectMembersBindings.add(currentBlurBackground);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of com.samsung.milk.milkvideo.activity.LikerListActivity.  Injectable
   * constructor and fields will be injected before returning the
   * new instance.
   */
  @Override
  public LikerListActivity get() {
    // Creates the activity and injects it the same way as an instance created by the system.
    LikerListActivity result = new LikerListActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * acting as a MembersInjector<LikerListActivity> for the virtual machine.
   */
  @Override
  public void injectMembers(LikerListActivity object) {
    // Written directly from this class, so the field must stay non-private. Superclass fields
    // follow.
    object.currentBlurBackground = currentBlurBackground.get();
    supertype.injectMembers(object);
  }

}
