/*
 * attach connects a ViewPager2 with a TabLayout. It registers a page-change callback holding the
 * TabLayout on the pager, a TabSelectedListener holding the pager on the TabLayout, and an
 * AdapterObserver built with this mediator on the pager's adapter. populateTabs clears the
 * TabLayout, creates one tab per adapter item, lets the TabConfigurator set up each tab, then
 * selects the tab for the pager's current page. The constructor only stores the three
 * collaborators, and attach must run once, after the pager has an adapter.
 */
package app.tablayout;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.util.IoUtils;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.TabView;

import configurator.TabConfigurator;

import java.io.IOException;
import java.util.ArrayList;


import androidx.recyclerview.widget.RecyclerView.Adapter;



/**
 * Links a TabLayout to a ViewPager2: one tab per page of the pager's adapter.
 */
public final class TabLayoutMediator {
    /**
     * Holds the ViewPager2 adapter once attached.
     */
    public Object adapter;
    /**
     * Guards against a second attach.
     */
    public boolean attached;
    /**
     * All three collaborators are stored as Object and cast to TabConfigurator, TabLayout and
     * ViewPager2 where they are used.
     */
    public final Object tabConfigurator;
    public final Object tabLayout;
    public final Object viewPager;


    public void attach() {
        // attached is set only after the adapter check passes, so an attach that failed for a
        // missing adapter can be called again.
        if (attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        ViewPager2 viewPager = (ViewPager2) this.viewPager;
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        TabLayout tabLayout = (TabLayout) this.tabLayout;
        TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutOnPageChangeCallback(tabLayout);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        TabSelectedListener tabSelectedListener = new TabSelectedListener(viewPager, true);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        AdapterObserver observer = new AdapterObserver(0, this);
        ((Adapter) adapter).registerAdapterDataObserver(observer);
        populateTabs();
        // Moves the indicator to the current page with offset 0, so it starts on the page the
        // pager already shows.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true);
    }


    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) this.tabLayout;
        // Clearing first makes each call rebuild the full tab set instead of adding to it.
        tabLayout.removeAllTabs();
        Adapter adapter2 = (Adapter) this.adapter;
        // Before attach the adapter is null and the layout is left with no tabs.
        if (adapter2 != null) {
            int count = adapter2.getItemCount();
            int currentPagerItem = 0;
            while (true) {
                if (currentPagerItem >= count) {
                    break;
                }
                // configureTab gets the page index, so tab i always belongs to page i.
                Tab tab = tabLayout.newTab();
                ((TabConfigurator) this.tabConfigurator).configureTab(tab, currentPagerItem);
                // Adds the tab at the end without selecting it
                if (tab.parent != tabLayout) {
                    throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                }
                TabView tabView = tab.view;
                tabView.setSelected(false);
                tabView.setActivated(false);
                tabLayout.addTab(tab, false);
                currentPagerItem++;
            }
            if (count > 0) {
                // The pager's current page is clamped to the last tab. Example: current page 5
                // with 3 tabs selects tab 2. selectTab runs only when the result differs from the
                // tab already selected.
                int lastItemIndex = tabLayout.getTabCount() - 1;
                int currentTabIndex = Math.min(((ViewPager2) this.viewPager).getCurrentItem(), lastItemIndex);
                if (currentTabIndex != tabLayout.getSelectedTabPosition()) {
                    // An index outside the tab range passes null instead of calling getTabAt.
                    tabLayout.selectTab((currentTabIndex >= 0 && currentTabIndex < tabLayout.getTabCount()) ? tabLayout.getTabAt(currentTabIndex) : null, true);
                }
            }
        }
    }

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurator tabConfigurator) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfigurator = tabConfigurator;
    }
}
