package com.samsung.milk.milkvideo.services;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding representing an object's public, no arguments constructor and its members.
 * Injecting the bindings constructor creates an object and its injectable members are injected.
 */
public final class VideoPlayerContainerCoordinator$$InjectAdapter extends Binding<VideoPlayerContainerCoordinator> implements Provider<VideoPlayerContainerCoordinator> {

  public VideoPlayerContainerCoordinator$$InjectAdapter() {
    // The keys are the fully qualified class name and must match to resolve. The true marks the
    // binding singleton, matching @Singleton on the class.
    super("com.samsung.milk.milkvideo.services.VideoPlayerContainerCoordinator", "members/com.samsung.milk.milkvideo.services.VideoPlayerContainerCoordinator", true, VideoPlayerContainerCoordinator.class);
  }

  /**
   * Creates the object with this bindings constructor, injects its members and returns it.
   */
  @Override
  public VideoPlayerContainerCoordinator get() {
    // There are no dependencies or injected fields, so construction is the whole job.
    VideoPlayerContainerCoordinator result = new VideoPlayerContainerCoordinator();
    
    return result;
  }

}
