package com.samsung.milk.milkvideo.views.condensable_header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.samsung.milk.milkvideo.R;

/**
 * Adds a third, tabbed header, chosen by how far the tracked list has scrolled relative to the
 * background photo.
 */
public class CondensableMyProfileHeader extends CondensableHeader {

    private float backgroundPhotoHeight;
    private TabbedHeaderHolder tabbedHeaderHolder;
    private ListView listViewToTrack;
    private float mostRecentScrollDistance;
    private float mostRecentFlingVelocity;
    private float totalScroll;

    public CondensableMyProfileHeader(Context context) {
        super(context);
    }

    public CondensableMyProfileHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CondensableMyProfileHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be set before any scroll, fling or tab check, since getScrollPosition reads this list.
     */
    public void setListViewToTrack(ListView listViewToTrack) {
        this.listViewToTrack = listViewToTrack;
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.view_condensable_my_profile_header, this);
    }

    @Override
    protected void initializeSubViews() {
        super.initializeSubViews();
        tabbedHeaderHolder.hideOnInitialLayout();
        // getDimension returns pixels. This is the threshold that totalScroll is compared against.
        backgroundPhotoHeight = getContext().getResources().getDimension(R.dimen.my_profile_background_photo_height);
    }

    @Override
    protected void findSubViews() {
        super.findSubViews();
        tabbedHeaderHolder = new TabbedHeaderHolder(findViewById(R.id.tabbed_header));
        allHolders.add(tabbedHeaderHolder);
    }

    //should return false when it can already scroll the ListView it is attached to otherwise we take
    //over control of the ListView that belongs to the activity
    @Override
    protected boolean onScrollY(float distanceY) {
        boolean returnBoolean;
        // Both fields are recorded before branching because headerButtonsAboveTabButtons and
        // animateHeaderSwitch read them.
        totalScroll = getScrollPosition();
        mostRecentScrollDistance = distanceY;
        // While the tabbed header is visible and the list is within the photo height, switch
        // headers instead of scrolling the active one.
        if (!tabbedHeaderHolder.isOffScreen() && headerButtonsAboveTabButtons()) {
            animateHeaderSwitch();
            returnBoolean = false;
        } else {
            returnBoolean = super.onScrollY(distanceY);
        }
        return returnBoolean;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        tabbedHeaderHolder.setTitleText(title);
    }

    //returning false will cause ListView (or ScrollView) to keep flinging.  Since ListView
    //will,depending on it's position, fling until the list is readjusted so that the top
    //of the list elements are aligned with the top of the list (in most cases leaving one
    //or two list items off the top of the list),we artificially cut this off and therefore
    //cause only one scroll or fling within list scope per scroll or fling
    @Override
    protected boolean onFlingY(float velocityY) {
        totalScroll = getScrollPosition();
        mostRecentFlingVelocity = velocityY;
        // A negative velocity picks the small header. Otherwise the tabbed header is chosen past
        // the photo height and the large header within it. Returns true to consume the fling.
        if (activeHeaderHolder.shouldSwitchHeaders(velocityY)) {
            //moving upwards
            if (isFlingingContentUp()) {
                animateToHeader(smallHeaderHolder);
            } else if (!isFlingingContentUp() && !headerButtonsAboveTabButtons()) {
                animateToHeader(tabbedHeaderHolder);
            } else {
                animateToHeader(largeHeaderHolder);
            }
        } else {
            activeHeaderHolder.scrollTo(0f);
        }
        return true;
    }

    public void checkTabHeader() {
        hideTabbedHeaderIfTabButtonsOnscreen();
    }

    private void hideTabbedHeaderIfTabButtonsOnscreen() {
        totalScroll = getScrollPosition();
        // The large header is shown directly through show(), bypassing animateToHeader.
        // activeHeaderHolder is left unchanged.
        if (!tabbedHeaderHolder.isOffScreen() && headerButtonsAboveTabButtons() && largeHeaderHolder.isOffScreen()) {
            tabbedHeaderHolder.hide();
            smallHeaderHolder.hide();
            largeHeaderHolder.show();
        }
    }

    //finds which view is showing when a scroll ends to determine whether smallHeaderHolder
    //or tabbedHeaderHolder is shown
    @Override
    protected void animateHeaderSwitch() {
        // Chooses from the last scroll direction. A positive distance picks the small header;
        // otherwise the tabbed header is chosen past the photo height and the large header within
        // it.
        if (isScrollingContentUp()) {
            animateToHeader(smallHeaderHolder);
        } else if (!headerButtonsAboveTabButtons()) {
            animateToHeader(tabbedHeaderHolder);
        } else {
            animateToHeader(largeHeaderHolder);
        }
    }

    public int getScrollPosition() {
        int scrollPosition = 0;
        // Returns 0 when the list has no children.
        View firstVisibleChild = listViewToTrack.getChildAt(0);
        if (null != firstVisibleChild) {
            View videoThumbnail = listViewToTrack.getChildAt(1);
            //if the first list item shown is not the first list item of the list plus a thumbnail
            //has been measured
            if (listViewToTrack.getFirstVisiblePosition() != 0 && videoThumbnail != null) {
                //total scroll is the height of the first view outside of the list, plus the
                //num of views thumbnail heights above visible view, plus the height of the video
                //background photos + the top of the visible view (since the top of the visible view
                //is measured relative to the top of the ListView)
                scrollPosition = (int) (-firstVisibleChild.getTop() + (listViewToTrack.getFirstVisiblePosition() - 1) * videoThumbnail.getHeight() + backgroundPhotoHeight + tabbedHeaderHolder.getHeight());
            }
            //if the first list item shown is the first list item of the list, or no thumbnail
            //has been measured
            else {
                //only the offset of the view at the top of the ListView counts
                scrollPosition = -firstVisibleChild.getTop();
            }
        }
        return scrollPosition;
    }
    public void hide() {
        tabbedHeaderHolder.hide();
    }
    private boolean isScrollingContentUp() {
        // GestureDetector reports distance as previous minus current, so it is positive when the
        // finger moves up.
        return mostRecentScrollDistance > 0;
    }

    private boolean isFlingingContentUp() {
        // Fling velocity is negative when the finger moves up.
        return mostRecentFlingVelocity < 0;
    }
    private boolean headerButtonsAboveTabButtons() {
        // Inclusive, so a scroll exactly equal to the photo height still counts as above.
        return totalScroll <= backgroundPhotoHeight;
    }
    public void setTabbedHeaderOnClickListener(OnClickListener onClickListener) {
        tabbedHeaderHolder.setOnClickListener(onClickListener);
    }

    // This intermediate state occurs when the scrollState changes from scrolling to idle,
    // but it perhaps that item should be on screen and shown,
    // and the screen has not settled at the end of its scroll duration.
    // So the position is checked again
    public void scrollStateIdleTabCheck() {
        hideTabbedHeaderIfTabButtonsOnscreen();
    }

    //system will not return scroll state idle while fling is in progress
    public void flingInProgressTabCheck() {
        hideTabbedHeaderIfTabButtonsOnscreen();
    }


}
