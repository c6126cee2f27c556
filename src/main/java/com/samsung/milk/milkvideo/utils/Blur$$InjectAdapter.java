package com.samsung.milk.milkvideo.utils;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's public, no arguments constructor and its members.
 * Injecting the bindings constructor creates an object and its injectable members are injected.
 */
public final class Blur$$InjectAdapter extends Binding<Blur> implements Provider<Blur> {
  /**
   * Null until attach runs; get must not be called before linking.
   */
  private Binding<RenderScriptBlur> blurScript;

  public Blur$$InjectAdapter() {
    super("com.samsung.milk.milkvideo.utils.Blur", "members/com.samsung.milk.milkvideo.utils.Blur", true, Blur.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the fully qualified RenderScriptBlur name and must match a provided binding.
    blurScript = (Binding<RenderScriptBlur>) linker.requestBinding("com.samsung.milk.milkvideo.utils.RenderScriptBlur", Blur.class, getClass().getClassLoader());
  }

  /**
   * Returns the bindings dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(blurScript);
  }

  /**
   * Creates the object with this bindings constructor, injects its members and returns it.
   */
  @Override
  public Blur get() {
    // Builds a new Blur on each call; the true passed to the super constructor is what keeps it
    // single.
    Blur result = new Blur(blurScript.get());
    
    return result;
  }

}
