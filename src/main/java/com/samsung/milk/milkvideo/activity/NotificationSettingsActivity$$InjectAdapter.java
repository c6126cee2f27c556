package com.samsung.milk.milkvideo.activity;

import com.samsung.milk.milkvideo.utils.CurrentBlurBackground;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds an adapter that can be used to inject members into a field typed MembersInjector[com.samsung.milk.milkvideo.activity.NotificationSettingsActivity]. MembersInjector implementations simply populate the dependencies of an existing instances. This injector does not create new instances.
 *
 **/
public final class NotificationSettingsActivity$$InjectAdapter extends Binding<NotificationSettingsActivity> implements MembersInjector<NotificationSettingsActivity>, Provider<NotificationSettingsActivity> {
  private Binding<CurrentBlurBackground> currentBlurBackground;
  private Binding<BaseNachosActivity> supertype;

  public NotificationSettingsActivity$$InjectAdapter() {
    // NOT_SINGLETON means every get() returns a new activity. The "members/" key identifies the
    // members-injection binding.
    super("com.samsung.milk.milkvideo.activity.NotificationSettingsActivity", "members/com.samsung.milk.milkvideo.activity.NotificationSettingsActivity", NOT_SINGLETON, NotificationSettingsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must equal the field's fully qualified type name, otherwise the linker cannot
    // resolve it.
    currentBlurBackground = (Binding<CurrentBlurBackground>)linker.requestBinding("com.samsung.milk.milkvideo.utils.CurrentBlurBackground", NotificationSettingsActivity.class, getClass().getClassLoader());
    // Requests BaseNachosActivity's members binding so that fields declared there are injected
    // too.
    supertype = (Binding<BaseNachosActivity>)linker.requestBinding("members/com.samsung.milk.milkvideo.activity.BaseNachosActivity", NotificationSettingsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve a list of dependencies of the
   * type-to-be-injected.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are reported. getBindings stays empty because construction uses the
    // no-argument constructor.
    injectMembersBindings.add(currentBlurBackground);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of com.samsung.milk.milkvideo.activity.NotificationSettingsActivity.  Injectable
   * constructor and fields will be injected before returning the
   * new instance.
   */
  @Override
  public NotificationSettingsActivity get() {
    // Builds the activity directly and injects it. Instances created by the system go through
    // injectMembers alone.
    NotificationSettingsActivity result = new NotificationSettingsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * acting as a MembersInjector<NotificationSettingsActivity> for the virtual machine.
   */
  @Override
  public void injectMembers(NotificationSettingsActivity object) {
    // The subclass field is set first, then the superclass fields. The field is written directly,
    // so it must remain non-private.
    object.currentBlurBackground = currentBlurBackground.get();
    supertype.injectMembers(object);
  }

}
