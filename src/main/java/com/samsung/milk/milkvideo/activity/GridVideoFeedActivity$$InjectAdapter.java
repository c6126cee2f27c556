package com.samsung.milk.milkvideo.activity;

import android.content.SharedPreferences;

import com.samsung.milk.milkvideo.adapters.EdgeVideoPagerAdapter;
import com.samsung.milk.milkvideo.repository.video.FeedVideosRepository;
import com.samsung.milk.milkvideo.services.LoginState;
import com.samsung.milk.milkvideo.services.VideoPlayerContainerCoordinator;
import com.samsung.milk.milkvideo.utils.SlookUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds an adapter that can be used to inject members into a field typed MembersInjector[com.samsung.milk.milkvideo.activity.GridVideoFeedActivity]. MembersInjector implementations simply populate the dependencies of an existing instances. This injector does not create new instances.
 *
 **/
public final class GridVideoFeedActivity$$InjectAdapter extends Binding<GridVideoFeedActivity> implements MembersInjector<GridVideoFeedActivity>, Provider<GridVideoFeedActivity> {
  private Binding<LoginState> loginState;
  private Binding<SlookUtil> slookUtil;
  private Binding<FeedVideosRepository> feedVideosRepository;
  private Binding<EdgeVideoPagerAdapter> edgeVideoPagerAdapter;
  private Binding<SharedPreferences> sharedPreferences;
  private Binding<VideoPlayerContainerCoordinator> videoPlayerContainerCoordinator;
  private Binding<BaseNachosActivity> supertype;

  public GridVideoFeedActivity$$InjectAdapter() {
    // NOT_SINGLETON means every get() returns a new activity. The "members/" key names the
    // members-injection binding.
    super("com.samsung.milk.milkvideo.activity.GridVideoFeedActivity", "members/com.samsung.milk.milkvideo.activity.GridVideoFeedActivity", NOT_SINGLETON, GridVideoFeedActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name of the field. It must match a binding provided by
    // a module, otherwise linking fails.
    loginState = (Binding<LoginState>)linker.requestBinding("com.samsung.milk.milkvideo.services.LoginState", GridVideoFeedActivity.class, getClass().getClassLoader());
    slookUtil = (Binding<SlookUtil>)linker.requestBinding("com.samsung.milk.milkvideo.utils.SlookUtil", GridVideoFeedActivity.class, getClass().getClassLoader());
    feedVideosRepository = (Binding<FeedVideosRepository>)linker.requestBinding("com.samsung.milk.milkvideo.repository.video.FeedVideosRepository", GridVideoFeedActivity.class, getClass().getClassLoader());
    edgeVideoPagerAdapter = (Binding<EdgeVideoPagerAdapter>)linker.requestBinding("com.samsung.milk.milkvideo.adapters.EdgeVideoPagerAdapter", GridVideoFeedActivity.class, getClass().getClassLoader());
    // SharedPreferences is a platform type, so a module has to provide it explicitly.
    sharedPreferences = (Binding<SharedPreferences>)linker.requestBinding("android.content.SharedPreferences", GridVideoFeedActivity.class, getClass().getClassLoader());
    videoPlayerContainerCoordinator = (Binding<VideoPlayerContainerCoordinator>)linker.requestBinding("com.samsung.milk.milkvideo.services.VideoPlayerContainerCoordinator", GridVideoFeedActivity.class, getClass().getClassLoader());
    // Links the superclass members binding so that BaseNachosActivity fields are injected too.
    supertype = (Binding<BaseNachosActivity>)linker.requestBinding("members/com.samsung.milk.milkvideo.activity.BaseNachosActivity", GridVideoFeedActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve a list of dependencies of the
   * type-to-be-injected.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members dependencies are reported. Nothing is added to getBindings because construction
    // uses the no-argument constructor.
    injectMembersBindings.add(loginState);
    injectMembersBindings.add(slookUtil);
    injectMembersBindings.add(feedVideosRepository);
    injectMembersBindings.add(edgeVideoPagerAdapter);
    injectMembersBindings.add(sharedPreferences);
    injectMembersBindings.add(videoPlayerContainerCoordinator);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of com.samsung.milk.milkvideo.activity.GridVideoFeedActivity.  Injectable
   * constructor and fields will be injected before returning the
   * new instance.
   */
  @Override
  public GridVideoFeedActivity get() {
    // Builds the activity directly and then injects it. The system-created path calls
    // injectMembers alone.
    GridVideoFeedActivity result = new GridVideoFeedActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * acting as a MembersInjector<GridVideoFeedActivity> for the virtual machine.
   */
  @Override
  public void injectMembers(GridVideoFeedActivity object) {
    // The fields are written directly from this class, so they must stay non-private and in this
    // package. Each get() resolves through its linked binding.
    object.loginState = loginState.get();
    object.slookUtil = slookUtil.get();
    object.feedVideosRepository = feedVideosRepository.get();
    object.edgeVideoPagerAdapter = edgeVideoPagerAdapter.get();
    object.sharedPreferences = sharedPreferences.get();
    object.videoPlayerContainerCoordinator = videoPlayerContainerCoordinator.get();
    // Superclass fields are injected after the subclass fields.
    supertype.injectMembers(object);
  }

}
