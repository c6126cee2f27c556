package com.samsung.milk.milkvideo.annotations;

/**
 * Marks code that must be updated, recording what has to change and when.
 */
public @interface MustBeUpdated {
    String when();
    String what();
}
