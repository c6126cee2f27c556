package com.samsung.milk.milkvideo.fragments;

import com.samsung.milk.milkvideo.api.NachosRestService;
import com.samsung.milk.milkvideo.collections.ModelStore;
import com.samsung.milk.milkvideo.services.CommentService;
import com.samsung.milk.milkvideo.services.LoginState;
import com.samsung.milk.milkvideo.utils.TimeService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.samsung.milk.milkvideo.fragments.CommentFragment}'s members.  This
 * binding includes bindings for its dependencies to support setting via
 * Field and Method injection.  This binding also implements {@link
 * javax.inject.Provider} so the {@code CommentFragment} can be sourced.  This binding
 * has the following applications:
 *
 * <ul>
 * <li>Your application uses {@code CommentFragment} annotated with
 *     {@code @Inject} on any fields or methods.
 *
 * <li>Your application is the base of an object-graph extension. In
 *     this case, framework code injects {@code CommentFragment}, but
 *     your application defines the type.
 * </ul>
 */
public final class CommentFragment$$InjectAdapter extends Binding<CommentFragment>
    implements MembersInjector<CommentFragment>, Provider<CommentFragment> {
  private Binding<NachosRestService> restService;
  private Binding<TimeService> timeService;
  private Binding<LoginState> loginState;
  private Binding<CommentService> commentService;
  private Binding<ModelStore> modelStore;
  private Binding<BaseNachosFragment> supertype;

  public CommentFragment$$InjectAdapter() {
    // Provide key and members key for this class. False means not a singleton, so every get()
    // builds a new fragment.
    super("com.samsung.milk.milkvideo.fragments.CommentFragment", "members/com.samsung.milk.milkvideo.fragments.CommentFragment", false, CommentFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Keys are fully qualified type names and have to match what the object graph provides, or
    // linking fails.
    restService = (Binding<NachosRestService>) linker.requestBinding("com.samsung.milk.milkvideo.api.NachosRestService", CommentFragment.class, getClass().getClassLoader());
    timeService = (Binding<TimeService>) linker.requestBinding("com.samsung.milk.milkvideo.utils.TimeService", CommentFragment.class, getClass().getClassLoader());
    loginState = (Binding<LoginState>) linker.requestBinding("com.samsung.milk.milkvideo.services.LoginState", CommentFragment.class, getClass().getClassLoader());
    commentService = (Binding<CommentService>) linker.requestBinding("com.samsung.milk.milkvideo.services.CommentService", CommentFragment.class, getClass().getClassLoader());
    modelStore = (Binding<ModelStore>) linker.requestBinding("com.samsung.milk.milkvideo.collections.ModelStore", CommentFragment.class, getClass().getClassLoader());
    // The base class is requested by its members key. It need not have injectable members of its
    // own.
    supertype = (Binding<BaseNachosFragment>) linker.requestBinding("members/com.samsung.milk.milkvideo.fragments.BaseNachosFragment", CommentFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of bindings/providers at
   * run time according to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
                              Set<Binding<?>> injectMembersBindings) {
    // Every dependency here is a field, so all are members-injection dependencies and none are
    // constructor dependencies.
    injectMembersBindings.add(restService);
    injectMembersBindings.add(timeService);
    injectMembersBindings.add(loginState);
    injectMembersBindings.add(commentService);
    injectMembersBindings.add(modelStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommentFragment get() {
    // Built with the no-arg constructor, then fields are filled before it is returned.
    CommentFragment result = new CommentFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentFragment object) {
    object.restService = restService.get();
    object.timeService = timeService.get();
    object.loginState = loginState.get();
    object.commentService = commentService.get();
    object.modelStore = modelStore.get();
    // This class's fields are set first, then the base class injects its own members into the same
    // object.
    supertype.injectMembers(object);
  }

}
