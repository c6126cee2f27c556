package com.samsung.milk.milkvideo.animations;

import android.view.View;
import android.view.ViewPropertyAnimator;

import javax.inject.Inject;

/**
 * Provider class to obtain instances of the {@link ViewPropertyAnimator} associated with a given {@link android.view.View}.
 */
public class ViewPropertyAnimatorProvider {

    @Inject
    public ViewPropertyAnimatorProvider() {
    }

    /**
     * view must be non-null. The animator belongs to that view, so settings made on it affect the
     * view's later animations.
     */
    public ViewPropertyAnimator obtainForView(View view) {
        return view.animate();
    }

}
