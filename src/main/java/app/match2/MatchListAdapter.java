/*
 * Binds a list of Player objects to card views in a RecyclerView: each card shows the player's
 * number, name and score, a picture loaded through PlayerPictureLoader, and one inflated row per
 * Score entry holding a label and a minute. onCreateViewHolder builds a PlayerItemBinding once per
 * holder and wraps it in a ScopedDelegate, while onBindViewHolder refills that binding for
 * whatever position the holder is reused for. The adapter keeps the caller's list by reference, so
 * getItemCount and each bind read its current contents.
 */
package app.match2;

import kotlin.NoWhenBranchMatchedException;

import databinding.PlayerItemBinding;

import sport.model.Player;
import sport.model.Score;

import app.data.match.PlayerPictureLoader;

import app.schedule.ClickListener;

import app.ui.ScopedDelegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MatchListAdapter extends
        RecyclerView.Adapter<ScopedDelegate> {

    public final PlayerPictureLoader playerService;
    public final MatchStatisticsFragment listener;
    /**
     * Holds the same list object passed to the constructor, not a copy, so players added through
     * the fragment's list are seen on the next count and bind.
     */
    public final List<Player> items;

    public MatchListAdapter(ArrayList<Player> lineup, PlayerPictureLoader playerService,
                            MatchStatisticsFragment listener) {
        // Null arguments fail here at once; the message for the list reports it under the name
        // data.
        Intrinsics.checkNotNullParameter(lineup, "data");
        Intrinsics.checkNotNullParameter(playerService, "playerService");
        Intrinsics.checkNotNullParameter(listener, "listener");
        items = lineup;
        this.playerService = playerService;
        this.listener = listener;
    }

    @Override
    public ScopedDelegate onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflating with the parent but without attaching lets the item view take the parent's
        // layout params while RecyclerView does the attaching itself.
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());

        // player card layout and its child views
        View view = from.inflate(2131492945, viewGroup, false);
        // Each of the six child lookups throws a NullPointerException naming the missing id, so a
        // layout lacking one of these views fails when the holder is created rather than later at
        // bind time.
        TextView name = ViewBindings.findChildViewById(view, 2131296305);
        if (name == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296305)));
        TextView number = ViewBindings.findChildViewById(view, 2131296306);
        if (number == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296306)));
        ImageView photo = ViewBindings.findChildViewById(view, 2131296308);
        if (photo == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296308)));
        ImageView photoOverlay = ViewBindings.findChildViewById(view, 2131296309);
        if (photoOverlay == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296309)));
        TextView score = ViewBindings.findChildViewById(view, 2131296328);
        if (score == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296328)));
        LinearLayout scoreContainer = ViewBindings.findChildViewById(view, 2131296337);
        if (scoreContainer == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296337)));

        // The root is cast to CardView, so changing the layout's root element to another type
        // makes this throw a ClassCastException.
        PlayerItemBinding binding = new PlayerItemBinding((CardView) view, name, number, photo, photoOverlay, score, scoreContainer);

        return  new ScopedDelegate(binding);
    }

    @Override
    public void onBindViewHolder(ScopedDelegate viewHolder, int pos) {
        Player item = items.get(pos);
        // A new listener is set on every bind because holders are reused: the listener captures
        // this position's player, and keeping an old one would report the previous player.
        viewHolder.itemView.setOnClickListener(
                new ClickListener(this, item, 3));

        PlayerItemBinding b = (PlayerItemBinding) viewHolder.binding;
        b.Number.setText(item.number);
        b.Name.setText(item.name);
        b.Score.setText(String.valueOf(item.score));
        // Clearing is required because a recycled holder keeps the rows of its last player; a
        // holder that showed two scores and is rebound to a player with one would otherwise
        // display three rows.
        b.ScoreContainer.removeAllViews();

        // This runs after setOnClickListener because setting a listener makes a view clickable;
        // only by setting clickable afterwards does a false result from shouldShowPicture actually
        // switch clicks off.
        boolean clickable = (playerService.shouldShowPicture(item));
        viewHolder.itemView.setFocusable(clickable);
        viewHolder.itemView.setClickable(clickable);

        ImageView pictget = b.Photo;
        Intrinsics.checkNotNullExpressionValue(pictget, "Photo");
        ImageView overget = b.PhotoOverlay;
        Intrinsics.checkNotNullExpressionValue(overget, "PhotoOverlay");
        playerService.loadPlayerPicture(pictget, overget, item);

        LayoutInflater inflater = LayoutInflater.from(viewHolder.itemView.getContext());
        // A player with an empty scores list leaves the container empty after the clear above.
        for (Score s : item.scores) {
            Intrinsics.checkNotNull(inflater);
            // one row per score entry
            View v = inflater.inflate(2131492946, b.ScoreContainer, false);

            TextView type = ViewBindings.findChildViewById(v, 2131296272);
            if (type == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296272)));
            TextView minute = ViewBindings.findChildViewById(v, 2131296303);
            if (minute == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296303)));
            LinearLayout vv = (LinearLayout) v;

            // A Score with a null type keeps this empty label and skips the switch.
            CharSequence tit = "";
            if (s.type != null) {
                Context context = b.ScoreContainer.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // the label text is chosen by the position of the score type
                switch (s.type.ordinal()) {
                    // The label depends on enum position, not name, and the string ids are not in
                    // order (ordinal 4 uses a lower id than ordinal 0), so reordering the enum's
                    // constants swaps labels, and any ordinal beyond 5 throws
                    // NoWhenBranchMatchedException.
                    case 0: {
                        tit = context.getText(2131820779);
                        break;
                    }
                    case 1: {
                        tit = context.getText(2131820780);
                        break;
                    }
                    case 2: {
                        tit = context.getText(2131820781);
                        break;
                    }
                    case 3: {
                        tit = context.getText(2131820783);
                        break;
                    }
                    case 4: {
                        tit = context.getText(2131820778);
                        break;
                    }
                    case 5: {
                        tit = context.getText(2131820782);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intrinsics.checkNotNull(tit);
            }
            type.setText(tit);
            minute.setText(String.valueOf(s.minute));

            // Each row is added only after both texts are set; the false flag at inflation means
            // the row is not in the container until this call.
            b.ScoreContainer.addView(vv);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so an empty list shows no cards.
        return items.size();
    }

} // class MatchListAdapter
