package com.samsung.milk.milkvideo.api;

import com.samsung.milk.milkvideo.collections.ModelStore;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Inject}-annotated constructors, fields and methods.
 */
@SuppressWarnings("ALL")
public final class NachosRestService$$InjectAdapter extends Binding<NachosRestService>
    implements Provider<NachosRestService> {
  /**
   * Filled in attach and read in get, so attach must run before get.
   */
  private Binding<NachosRestServiceImpl> restService;
  private Binding<ModelStore> modelStore;

  public NachosRestService$$InjectAdapter() {
    // Arguments are the provide key, the members-injection key, the singleton flag matching
    // @Singleton on the class, and the requiring class.
    super("com.samsung.milk.milkvideo.api.NachosRestService", "members/com.samsung.milk.milkvideo.api.NachosRestService", true, NachosRestService.class);
  }

  /**
   * Links this binding with its method dependencies.
   */
  @Override public void attach(Linker linker) {
    // Keys are fully qualified class names. They must match the keys the bindings are registered
    // under, or linking fails.
    restService = (Binding<NachosRestServiceImpl>)linker.requestBinding("com.samsung.milk.milkvideo.api.NachosRestServiceImpl", NachosRestService.class, getClass().getClassLoader());
    modelStore = (Binding<ModelStore>)linker.requestBinding("com.samsung.milk.milkvideo.collections.ModelStore", NachosRestService.class, getClass().getClassLoader());
  }

  /**
   * Add this binding's method dependencies to {@code getBindings}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restService);
    getBindings.add(modelStore);
  }

  /**
   * Returns the fully-injected instance constructed by this binding.
   */
  @Override public NachosRestService get() {
    // Constructor injection only; no fields or methods are injected afterwards.
    NachosRestService result = new NachosRestService(restService.get(), modelStore.get());
    return result;
  }

}
