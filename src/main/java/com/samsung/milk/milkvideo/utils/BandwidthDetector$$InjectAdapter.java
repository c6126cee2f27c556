package com.samsung.milk.milkvideo.utils;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's public, no arguments constructor and its members.
 * Injecting the bindings constructor creates an object and its injectable members are injected.
 */
public final class BandwidthDetector$$InjectAdapter extends Binding<BandwidthDetector> implements Provider<BandwidthDetector> {
  /**
   * Both are null until attach has run; get must not be called before linking.
   */
  private Binding<TimeService> timeService;
  private Binding<SharedPreferences> sharedPreferences;

  public BandwidthDetector$$InjectAdapter() {
    super("com.samsung.milk.milkvideo.utils.BandwidthDetector", "members/com.samsung.milk.milkvideo.utils.BandwidthDetector", true, BandwidthDetector.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names. They must match the types the module provides, or
    // linking fails.
    timeService = (Binding<TimeService>) linker.requestBinding("com.samsung.milk.milkvideo.utils.TimeService", BandwidthDetector.class, getClass().getClassLoader());
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", BandwidthDetector.class, getClass().getClassLoader());
  }

  /**
   * Returns the bindings dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are constructor dependencies, so they go in getBindings. There are no injected fields.
    getBindings.add(timeService);
    getBindings.add(sharedPreferences);
  }

  /**
   * Creates the object with this bindings constructor, injects its members and returns it.
   */
  @Override
  public BandwidthDetector get() {
    // Argument order follows the constructor: TimeService first, then SharedPreferences.
    BandwidthDetector result = new BandwidthDetector(timeService.get(), sharedPreferences.get());
    
    return result;
  }

}
