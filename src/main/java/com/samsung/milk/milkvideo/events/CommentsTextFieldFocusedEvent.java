package com.samsung.milk.milkvideo.events;

/**
 * This event is posted when the text is focused in the {@link com.samsung.milk.milkvideo.views.CommentsTextField}
 * contains text in it.
 */
public class CommentsTextFieldFocusedEvent {

}
