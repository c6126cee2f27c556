package com.samsung.milk.milkvideo.views;

import com.samsung.milk.milkvideo.presenters.VideoPresenter;
import com.samsung.milk.milkvideo.services.NachosBus;
import com.samsung.milk.milkvideo.utils.TimeService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing the {@code members/com.samsung.milk.milkvideo.views.VideoInfoView} type.
 * <p>
 */
public final class VideoInfoView$$InjectAdapter extends Binding<VideoInfoView> implements MembersInjector<VideoInfoView> {
  /**
   * Each binding is resolved in attach and read in injectMembers.
   */
  private Binding<VideoPresenter> videoPresenter;
  private Binding<TimeService> timeService;
  private Binding<Picasso> picasso;
  private Binding<NachosBus> eventBus;

  public VideoInfoView$$InjectAdapter() {
    super(null, "members/com.samsung.milk.milkvideo.views.VideoInfoView", false, VideoInfoView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each binding is requested by the type's fully qualified name, with this view as the
    // requester and this adapter's class loader.
    videoPresenter = (Binding<VideoPresenter>) linker.requestBinding("com.samsung.milk.milkvideo.presenters.VideoPresenter", VideoInfoView.class, getClass().getClassLoader());
    timeService = (Binding<TimeService>) linker.requestBinding("com.samsung.milk.milkvideo.utils.TimeService", VideoInfoView.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", VideoInfoView.class, getClass().getClassLoader());
    eventBus = (Binding<NachosBus>) linker.requestBinding("com.samsung.milk.milkvideo.services.NachosBus", VideoInfoView.class, getClass().getClassLoader());
  }

  /**
   * Returns the set of other {@link Binding}s directly required by this
   * {@code Binding}'s {@link Provider} {@code get} method.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are members-injection dependencies only. No constructor dependencies are listed.
    injectMembersBindings.add(videoPresenter);
    injectMembersBindings.add(timeService);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(eventBus);
  }

  /**
   * Inject members on {@code object}.
   */
  @Override
  public void injectMembers(VideoInfoView object) {
    // Fields are assigned directly, so these four must stay non-private in VideoInfoView.
    object.videoPresenter = videoPresenter.get();
    object.timeService = timeService.get();
    object.picasso = picasso.get();
    object.eventBus = eventBus.get();
  }

}
