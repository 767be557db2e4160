/*
 * Inflates the one-view header layout and exposes the same TextView both as the root and as the
 * headline.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.calvovan.android.worldkorfball.R;

/**
 * The header row of the competition list and the schedule (layout shared_list_header): one text.
 */
public final class SharedListHeaderBinding implements ViewBinding {
    public final TextView root;
    public final TextView headline;

    /**
     * headline is the root itself, because the layout's top view is the text. No findViewById is
     * needed.
     */
    private SharedListHeaderBinding(TextView root) {
        this.root = root;
        this.headline = root;
    }

    /**
     * Inflates the header for the given parent without attaching it.
     */
    public static SharedListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast requires the layout's top element to be a TextView; any other root type throws
        // ClassCastException here.
        return new SharedListHeaderBinding((TextView) inflater.inflate(R.layout.shared_list_header, parent, false));
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
