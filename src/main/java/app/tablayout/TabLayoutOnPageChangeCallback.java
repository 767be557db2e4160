/*
 * Keeps a TabLayout in step with a ViewPager2, both during a swipe and after the pager settles.
 */
package app.tablayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator with the pager and selects the tab of the page the pager settles on.
 */
public final class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The true argument also updates the selected tab's text while dragging, following the
        // offset from position toward position + 1.
        tabLayout.setScrollPosition(position, positionOffset, true);
    }

    @Override
    public void onPageSelected(int position) {
        // Skipping an already selected tab avoids firing the selection listeners again. The count
        // check stops a page beyond the existing tabs, such as during a rebuild, from passing a
        // null tab.
        if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}
