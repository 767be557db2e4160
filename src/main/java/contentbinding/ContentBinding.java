/*
 * Groups the match screen's pager and tab layout with their root, so the screen can reach both
 * through one object.
 */
package contentbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the match screen's pages: the pager and its tabs. The kind carries nothing.
 */
public final class ContentBinding implements ViewBinding {
    public final View root;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    /**
     * The views are stored as passed; no lookup happens here.
     */
    public ContentBinding(View root, ViewPager2 viewPager, TabLayout tabLayout, int kind) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
