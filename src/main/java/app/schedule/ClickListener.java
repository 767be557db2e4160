/*
 * Handles a click on a list row for four kinds of adapter, chosen by switchId. Match rows open
 * MatchActivity and competition rows open CompetitionActivity. Player rows from either lineup
 * adapter show the player's photo. The constructor only stores the adapter, the Parcelable payload
 * and switchId. onClick casts both the adapter and the payload to the types that switchId implies,
 * then takes a fragment or an activity from the adapter to start a screen or call PhotoViewer.
 */
package app.schedule;

import sport.model.Fixture;
import sport.model.Player;
import sport.model.Tournament;

import app.lineup.LineupAdapter;
import app.lineup.StatisticsFragment;
import app.match2.MatchStatisticsFragment;
import app.ui.competitions.CompetitionListAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.time.format.DateTimeFormatter;

import kotlin.Lazy;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import viewer.PhotoViewer;

import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity;
import net.calvovan.android.worldkorfball.ui.competitionlist.CompetitionListActivity;
import net.calvovan.android.worldkorfball.ui.match.MatchActivity;

// switchId tells which adapter the click comes from and what the payload holds.
public final class ClickListener implements View.OnClickListener {

    /**
     * The adapter that built the row. onClick casts it to a concrete adapter type according to
     * switchId, so an adapter that does not match switchId throws ClassCastException on click.
     */
    public final Adapter target;
    public final Parcelable payload;
    public final int switchId;

    public ClickListener(Adapter target, Parcelable payload, int switchId) {
        this.switchId = switchId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 is a match row. A fixture opens the match screen only when both team1 and team2
        // are set; with either team missing, the click does nothing.
        if (switchId == 0) {
            MatchListAdapter matchListAdapter = (MatchListAdapter) target;
            Fixture match = (Fixture) payload;
            Fragment fragment = matchListAdapter.fragment;
            if (match.team1 != null && match.team2 != null) {
                // Title and subtitle are read back from the intent that started the hosting
                // activity, under the same keys the switchId 1 branch writes. checkNotNull throws
                // if that activity was started without them.
                String title = fragment.requireActivity().getIntent()
                        .getStringExtra("net.example.android.worldkorfball.ui.competition.Title");
                Intrinsics.checkNotNull(title);
                String subtitle = fragment.requireActivity().getIntent()
                        .getStringExtra("net.example.android.worldkorfball.ui.competition.Subtitle");
                Intrinsics.checkNotNull(subtitle);
                Context context = fragment.requireActivity();
                Intent intent = new Intent(context, MatchActivity.class);
                intent.putExtra("net.example.android.worldkorfball.ui.match.Match", match);
                intent.putExtra("net.example.android.worldkorfball.ui.match.Title", title);
                intent.putExtra("net.example.android.worldkorfball.ui.match.Subtitle", subtitle);
                context.startActivity(intent);
            }
        } else if (switchId == 1) {
            // Case 1 is a competition row. The title is name and location joined by one space,
            // e.g. "Cup" and "Town" give "Cup Town".
            CompetitionListAdapter competitionListAdapter = (CompetitionListAdapter) target;
            Tournament competition = (Tournament) payload;
            Context context = (CompetitionListActivity) competitionListAdapter.activity;
            Intent intent = new Intent(context, CompetitionActivity.class);
            intent.putExtra("net.example.android.worldkorfball.ui.competition.Title", competition.name + " " + competition.location);
            // The subtitle is built as the start date, then " - " and the end date only when
            // endDate is non-null, then ", " and logoUrl. A one-day competition gives "<start>,
            // <logoUrl>".
            StringBuilder builder = new StringBuilder();
            // The formatter is a Kotlin Lazy, so getValue builds it on first use and returns the
            // same instance afterwards.
            Lazy dateFormatter = CompetitionActivity.dateFormatter;
            builder.append(((DateTimeFormatter) dateFormatter.getValue()).format(competition.startDate));
            if (competition.endDate != null) {
                builder.append(" - ");
                builder.append(((DateTimeFormatter) dateFormatter.getValue()).format(competition.endDate));
            }
            String subtitle = builder.append(", ").append(competition.logoUrl).toString();
            intent.putExtra("net.example.android.worldkorfball.ui.competition.Subtitle", subtitle);
            intent.putExtra("net.example.android.worldkorfball.ui.competition.CompetitionId", competition.id);
            // logoUrl is sent twice, inside the subtitle and on its own under the Place key.
            intent.putExtra("net.example.android.worldkorfball.ui.competition.Place", competition.logoUrl);
            context.startActivity(intent);
        } else if (switchId == 2) {
            // Case 2 is a lineup player row. The ImageView is found inside the clicked row by a
            // fixed view id, and nothing happens when the player has no photo.
            LineupAdapter lineupAdapter = (LineupAdapter) target;
            Player player = (Player) payload;
            StatisticsFragment fragment = lineupAdapter.getListener();
            if (player.photo != null) {
                View photoView = view.findViewById(2131296308);
                PhotoViewer.showPlayerPhoto(fragment, (ImageView) photoView, player);
            }
        } else {
            // Any other switchId is handled as a player row from the match adapter. It shows the
            // photo the same way as case 2, but passes the adapter's listener fragment.
            app.match2.MatchListAdapter matchPlayerAdapter = (app.match2.MatchListAdapter) target;
            Player player = (Player) payload;
            MatchStatisticsFragment fragment = matchPlayerAdapter.listener;
            if (player.photo != null) {
                View photoView = view.findViewById(2131296308);
                PhotoViewer.showPlayerPhoto(fragment, (ImageView) photoView, player);
            }
        }
    }
}
