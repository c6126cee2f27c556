package com.samsung.milk.milkvideo.views.condensable_header;

import android.view.View;

/**
 * A view holder for the tabbed fancy header that can only be displayed when the user scrolls down
 * on the my profile page.
 */
class TabbedHeaderHolder extends HeaderHolder {
    public TabbedHeaderHolder(View header) {
        super(header);
    }

    @Override
    public float getBoundedScrollPositionFor(float distanceY) {
        // Negated like the large header, so a positive distance moves it toward hidden.
        return super.getBoundedScrollPositionFor(-distanceY);
    }

    @Override
    public void setTitleText(String title) {

    }

    @Override
    public boolean shouldSwitchHeaders(float velocityY) {
        // Switches on any fling whose velocity is not positive.
        return velocityY <= 0;
    }
}
