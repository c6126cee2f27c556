package com.samsung.milk.milkvideo.adapters;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a field and/or method injection point. Instances of
 * this class are determined by the following mappings: <ul> <li>{@code
 * Foo.class} &rarr; {@code members/com.package.Foo}
 * </ul>
 */
public final class EdgeVideoPagerAdapter$$InjectAdapter extends Binding<EdgeVideoPagerAdapter> implements Provider<EdgeVideoPagerAdapter> {
  /**
   * Binding for the constructor's only argument.
   */
  private Binding<com.samsung.milk.milkvideo.services.NachosBus> eventBus;

  public EdgeVideoPagerAdapter$$InjectAdapter() {
    // Arguments are the provider key, the members key, then false for not a singleton, so get
    // builds a new adapter on every call.
    super("com.samsung.milk.milkvideo.adapters.EdgeVideoPagerAdapter", "members/com.samsung.milk.milkvideo.adapters.EdgeVideoPagerAdapter", false, EdgeVideoPagerAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @Override
  public void attach(Linker linker) {
    // get needs attach to have run first, or eventBus is still null.
    eventBus = (Binding<com.samsung.milk.milkvideo.services.NachosBus>) linker.requestBinding("com.samsung.milk.milkvideo.services.NachosBus", EdgeVideoPagerAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependencies for staticInjections and
   * entryPoints. You should not call this method from your code.
   *
   * @param getBindings the set of dependencies to be provided by
   *      the injector.
   * @param injectMembersBindings the set of members injected by
   *      the injector.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the constructor dependency is listed; the class has no injected members.
    getBindings.add(eventBus);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public EdgeVideoPagerAdapter get() {
    EdgeVideoPagerAdapter result = new EdgeVideoPagerAdapter(eventBus.get());
    return result;
  }

}
