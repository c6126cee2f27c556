package com.samsung.milk.milkvideo.login;

import com.samsung.milk.milkvideo.api.GooglePlusWrapper;
import com.samsung.milk.milkvideo.api.GoogleTokenAsyncTask;
import com.samsung.milk.milkvideo.views.MessageNotifier;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<GooglePlusLoginStrategy>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * 
 * <ul>
 * <li>Injecting the injectable constructor {@code GooglePlusLoginStrategy()}.</li>
 * <li>Injecting fields annotated with {@code @javax.inject.Inject}.</li>
 * </ul>
 */
public final class GooglePlusLoginStrategy$$InjectAdapter extends Binding<GooglePlusLoginStrategy> implements MembersInjector<GooglePlusLoginStrategy>, Provider<GooglePlusLoginStrategy> {
  private Binding<MessageNotifier> messageNotifier;
  private Binding<GooglePlusWrapper> googlePlusWrapper;
  private Binding<Provider<GoogleTokenAsyncTask>> googleAsyncTaskProvider;
  private Binding<BaseLoginStrategy> supertype;

  public GooglePlusLoginStrategy$$InjectAdapter() {
    // Provider key, then members key. false means not a singleton, so each get builds a new
    // instance.
    super("com.samsung.milk.milkvideo.login.GooglePlusLoginStrategy", "members/com.samsung.milk.milkvideo.login.GooglePlusLoginStrategy", false, GooglePlusLoginStrategy.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    messageNotifier = (Binding<MessageNotifier>) linker.requestBinding("com.samsung.milk.milkvideo.views.MessageNotifier", GooglePlusLoginStrategy.class, getClass().getClassLoader());
    googlePlusWrapper = (Binding<GooglePlusWrapper>) linker.requestBinding("com.samsung.milk.milkvideo.api.GooglePlusWrapper", GooglePlusLoginStrategy.class, getClass().getClassLoader());
    googleAsyncTaskProvider = (Binding<Provider<GoogleTokenAsyncTask>>) linker.requestBinding("javax.inject.Provider<com.samsung.milk.milkvideo.api.GoogleTokenAsyncTask>", GooglePlusLoginStrategy.class, getClass().getClassLoader());
    // A members-only binding for the superclass. Its last two arguments let the superclass have no
    // injectable members of its own.
    supertype = (Binding<BaseLoginStrategy>) linker.requestBinding("members/com.samsung.milk.milkvideo.login.BaseLoginStrategy", GooglePlusLoginStrategy.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the nodes in the graph
   * rooted at a given node.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is a member injection; the constructor needs nothing, so getBindings stays
    // empty.
    injectMembersBindings.add(messageNotifier);
    injectMembersBindings.add(googlePlusWrapper);
    injectMembersBindings.add(googleAsyncTaskProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly created {@code GooglePlusLoginStrategy} and recursively
   * sets any injectable fields and methods.
   */
  @Override
  public GooglePlusLoginStrategy get() {
    // The constructor takes no arguments, so every dependency arrives through injectMembers.
    GooglePlusLoginStrategy result = new GooglePlusLoginStrategy();
    injectMembers(result);
    return result;
  }

  /**
   * Recursively sets any injectable fields and methods on {@code object}.
   */
  @Override
  public void injectMembers(GooglePlusLoginStrategy object) {
    object.messageNotifier = messageNotifier.get();
    object.googlePlusWrapper = googlePlusWrapper.get();
    object.googleAsyncTaskProvider = googleAsyncTaskProvider.get();
    // BaseLoginStrategy's fields are set after this class's own three, and before the instance is
    // returned from get.
    supertype.injectMembers(object);
  }

}
