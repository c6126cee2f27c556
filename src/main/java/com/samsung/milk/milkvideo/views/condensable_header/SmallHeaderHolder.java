package com.samsung.milk.milkvideo.views.condensable_header;

import android.view.View;
import android.widget.TextView;

/**
 * A view holder for the narrow header that is always on top.
 */
class SmallHeaderHolder extends HeaderHolder {
    public SmallHeaderHolder(View header) {
        super(header);
    }

    @Override
    public void setTitleText(String title) {
        ((TextView)header).setText(title);
    }

    @Override
    public boolean shouldSwitchHeaders(float velocityY) {
        // Switches only on a positive velocity, the reverse of the large header.
        return velocityY > 0;
    }
}
