package com.samsung.milk.milkvideo.views.condensable_header;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.samsung.milk.milkvideo.R;

/**
 * A view holder for the large, fancy header that can only be displayed when the user scrolls down.
 */
class LargeHeaderHolder extends HeaderHolder {
    private TextView largeText;
    private final HeaderTextSizeListener headerTextSizeListener;

    public LargeHeaderHolder(View header) {
        super(header);
        largeText = (TextView)header.findViewById(R.id.header_large_text);
        headerTextSizeListener = new HeaderTextSizeListener(largeText);
    }

    @Override
    public float getBoundedScrollPositionFor(float distanceY) {
        // Negated, so a positive distance (finger moving up) moves this header toward hidden.
        return super.getBoundedScrollPositionFor(-distanceY);
    }

    @Override
    public void scrollTo(float newY) {
        super.scrollTo(newY);
        if (newY == -header.getHeight()) {
            header.setAlpha(0);
        } else {
            // Alpha fades linearly with Y. Example: height 200, Y -50 gives 0.75.
            header.setAlpha(1 + newY / header.getHeight());
        }
    }

    @Override
    public void setTitleText(String title) {
        largeText.setText(title);

        // Make the header text box smaller when when title is too long
        header.getViewTreeObserver().removeOnGlobalLayoutListener(headerTextSizeListener);
        header.getViewTreeObserver().addOnGlobalLayoutListener(headerTextSizeListener);
    }

    @Override
    public boolean shouldSwitchHeaders(float velocityY) {
        // Switches on any fling whose velocity is not positive.
        return velocityY <= 0;
    }

    class HeaderTextSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private TextView textView;

        public HeaderTextSizeListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        // If header text is too long, the text break --> 2 lines, and it fails to be centered vertically, thus
        // the the padding on the top and bottom of the header text will be messed up.
        // To fix this, we set font size to be smaller for overly long text.
        public void onGlobalLayout() {
            if (textView != null &&
                    textView.getLayout() != null &&
                    textView.getLayout().getEllipsisCount(0) > 0) {
                // The size drops to 16 dip when the first line is ellipsized. It is not raised
                // again here; resetHeaderSize restores it.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }
        }
    }
}
