/*
 * Wraps a root and two child views and exposes them under two pairs of names, so each of the two
 * screens reads the fields it expects.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A layout with two looked-up children, shared by two screens: kind 2 the competition list
 * (recyclerView, fab), and the ranking tab (rankingCard, rankingTable); the kind is not kept.
 * Callers cast the views.
 */
public final class ContentBinding implements ViewBinding {
    public final View root;
    public final View recyclerView;
    public final View fab;
    public final View rankingCard;
    public final View rankingTable;

    /**
     * The kind argument is dropped. firstView becomes both recyclerView and rankingCard, and
     * secondView becomes both fab and rankingTable, so every field is set whichever screen built
     * the binding.
     */
    public ContentBinding(View root, View firstView, View secondView, int kind) {
        this.root = root;
        this.recyclerView = firstView;
        this.fab = secondView;
        this.rankingCard = firstView;
        this.rankingTable = secondView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
