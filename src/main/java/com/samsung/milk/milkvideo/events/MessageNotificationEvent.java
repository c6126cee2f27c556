package com.samsung.milk.milkvideo.events;

import com.samsung.milk.milkvideo.R;
import com.samsung.milk.milkvideo.views.MessageNotifier;

/**
 * Send when we wish to display a message and have not yet loaded a MessageNotifier. Contains the type of message to
 * display and provides a fallback resource ID we can use so we don't have to send the ID explicitly
 * if we don't want to
 */
public class MessageNotificationEvent {
    private final MessageNotifier.Type type;
    private final int messageResourceId;

    public MessageNotificationEvent(MessageNotifier.Type type) {
        this.type = type;

        // SUCCESS gets the generic success text, TIMEOUT_ERROR and SERVICE_OVERLOADED share the
        // timeout text, and every other type, including null, falls back to the generic error
        // text.
        if (type == MessageNotifier.Type.SUCCESS)
            messageResourceId = R.string.notification_generic_success;
        else if (type == MessageNotifier.Type.TIMEOUT_ERROR || type == MessageNotifier.Type.SERVICE_OVERLOADED)
            messageResourceId = R.string.notification_timeout_error;
        else
            messageResourceId = R.string.notification_generic_error;
    }

    /**
     * Constructor for when we don't simply want to show the default message
     */
    public MessageNotificationEvent(MessageNotifier.Type type, int messageResourceId) {
        // The given id is used as is, with no check against the type.
        this.messageResourceId = messageResourceId;
        this.type = type;
    }

    public MessageNotifier.Type getType() {
        return type;
    }

    public int getMessageResourceId() {
        return messageResourceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MessageNotificationEvent that = (MessageNotificationEvent) o;

        if (messageResourceId != that.messageResourceId)
            return false;
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // Combines both fields as equals does; a null type counts as 0, so the result is 31 times
        // that plus the resource id.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + messageResourceId;
        return result;
    }
}
