package com.samsung.milk.milkvideo.views;

import com.samsung.milk.milkvideo.utils.SlookUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing the {@code members/com.samsung.milk.milkvideo.views.VerticalSeekBar} type.
 * <p>
 */
public final class VerticalSeekBar$$InjectAdapter extends Binding<VerticalSeekBar> implements MembersInjector<VerticalSeekBar> {
  /**
   * Resolved in attach; it supplies the field set in injectMembers.
   */
  private Binding<SlookUtil> slookUtil;

  public VerticalSeekBar$$InjectAdapter() {
    super(null, "members/com.samsung.milk.milkvideo.views.VerticalSeekBar", false, VerticalSeekBar.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Looks up the binding by the fully qualified key of SlookUtil.
    slookUtil = (Binding<SlookUtil>) linker.requestBinding("com.samsung.milk.milkvideo.utils.SlookUtil", VerticalSeekBar.class, getClass().getClassLoader());
  }

  /**
   * Returns the set of other {@link Binding}s directly required by this
   * {@code Binding}'s {@link Provider} {@code get} method.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a members-injection dependency. The view is constructed elsewhere, not by this binding.
    injectMembersBindings.add(slookUtil);
  }

  /**
   * Inject members on {@code object}.
   */
  @Override
  public void injectMembers(VerticalSeekBar object) {
    // Writes the field directly, so slookUtil must stay non-private in VerticalSeekBar.
    object.slookUtil = slookUtil.get();
  }

}
