package app.tablayout;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.util.IoUtils;

import cache.DiskCache;

import com.google.android.material.tabs.TabLayout;

import configurator.TabConfigurator;

import java.io.IOException;
import java.util.ArrayList;

import pager.PagerTabConfigurator;

import recyclerview.Adapter;

import resource.Resource;

import stream.Sink;

/**
 * Serves two roles: it either links a TabLayout to a ViewPager2, or tracks a pending
 * cache write (cache, editor, sink and wrapped body) that can be aborted once.
 */
public final class TabLayoutMediator {
    /**
     * Holds the ViewPager2 adapter once attached; in the cache role it holds the DiskCache that
     * detach locks on.
     */
    public Object adapter;
    /**
     * In the tab role this guards against a second attach; in the cache role it marks the write as
     * already aborted.
     */
    public boolean attached;
    public final Object tabConfigurator;
    public final Object tabLayout;
    public final Object viewPager;

    /**
     * Cache-write role: the sink is opened from the resource here, and the configurator is built
     * around this mediator, that sink and the resource.
     */
    public TabLayoutMediator(DiskCache cache, Resource resource) {
        adapter = cache;
        this.tabLayout = resource;
        this.viewPager = resource.newSink(1);
        this.tabConfigurator = new PagerTabConfigurator(this, (Sink) this.viewPager, resource);
    }

    /**
     * The pager must already have an adapter, and each mediator may attach only once.
     */
    public void attach() {
        if (attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        ViewPager2 viewPager = (ViewPager2) this.viewPager;
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // Set before any callbacks are registered, so a failed attach never leaves the flag set.
        attached = true;
        TabLayout tabLayout = (TabLayout) this.tabLayout;
        TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutOnPageChangeCallback(tabLayout);
        ((ArrayList) viewPager.mExternalPageChangeCallbacks.mCallbacks).add(pageChangeCallback);
        TabSelectedListener tabSelectedListener = new TabSelectedListener(viewPager, true);
        ArrayList listeners = tabLayout.selectedListeners;
        // The listener is not added if an equal one is already registered.
        if (!listeners.contains(tabSelectedListener)) {
            listeners.add(tabSelectedListener);
        }
        AdapterObserver observer = new AdapterObserver(0, this);
        ((Adapter) adapter).mObservable.registerObserver(observer);
        // Builds the tabs before syncing the scroll, so the scroll position has a tab to point at.
        populateTabs();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true, true);
    }

    // Aborts the pending cache write; only the first call has an effect.
    public void detach() {
        // The check and the set happen under the cache lock, so two concurrent callers cannot both
        // proceed to close.
        synchronized ((DiskCache) adapter) {
            if (attached) {
                return;
            }
            attached = true;
        }
        // The sink and resource are closed outside the lock; an IOException from the resource
        // close is ignored.
        IoUtils.closeQuietly((Sink) this.viewPager);
        try {
            ((Resource) this.tabLayout).close();
        } catch (IOException unused) {
        }
    }

    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) this.tabLayout;
        // Clears all tabs first, so repeated calls rebuild the tab list rather than adding to it.
        // With no adapter, the tab list is left empty.
        tabLayout.removeAllTabs();
        Adapter adapter2 = (Adapter) this.adapter;
        if (adapter2 != null) {
            int count = adapter2.getItemCount();
            int currentPagerItem = 0;
            ArrayList tabs;
            while (true) {
                // Re-read each pass because the tab list is the layout's live list.
                tabs = tabLayout.tabs;
                if (currentPagerItem >= count) {
                    break;
                }
                Tab tab = tabLayout.newTab();
                ((TabConfigurator) this.tabConfigurator).configureTab(tab, currentPagerItem);
                // Adds the tab at the end without selecting it
                int position = tabs.size();
                if (tab.parent != tabLayout) {
                    throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                }
                // The tab is always appended, so the renumbering loop below runs zero times and
                // the indicator position always ends up -1.
                tab.position = position;
                tabs.add(position, tab);
                int tabCount = tabs.size();
                int newIndicatorPosition = -1;
                for (int i = position + 1; i < tabCount; i++) {
                    if (((Tab) tabs.get(i)).position == tabLayout.indicatorPosition) {
                        newIndicatorPosition = i;
                    }
                    ((Tab) tabs.get(i)).position = i;
                }
                tabLayout.indicatorPosition = newIndicatorPosition;
                TabView tabView = tab.view;
                tabView.setSelected(false);
                tabView.setActivated(false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                float weight;
                // Fixed mode with fill gravity spreads the tabs evenly
                if (tabLayout.mode == 1 && tabLayout.tabGravity == 0) {
                    params.width = 0;
                    weight = 1.0F;
                } else {
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    weight = 0.0F;
                }
                params.weight = weight;
                tabLayout.slidingTabIndicator.addView(tabView, tab.position, params);
                currentPagerItem++;
            }
            // With no items there is nothing to select.
            if (count > 0) {
                int lastItemIndex = tabLayout.getTabCount() - 1;
                // Clamped to the last tab, for example pager item 5 with 3 tabs selects tab 2.
                int currentTabIndex = Math.min(((ViewPager2) this.viewPager).getCurrentItem(), lastItemIndex);
                // Only reselects when the selection actually differs; an out-of-range index
                // selects null.
                if (currentTabIndex != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab((currentTabIndex >= 0 && currentTabIndex < tabLayout.getTabCount()) ? (Tab) tabs.get(currentTabIndex) : null, true);
                }
            }
        }
    }

    /**
     * Tab-linking role: nothing is registered until attach, and the adapter stays null until then.
     */
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurator tabConfigurator) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfigurator = tabConfigurator;
    }
}
