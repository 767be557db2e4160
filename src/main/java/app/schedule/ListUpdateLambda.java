/*
 * Receives data pushed to a fragment and applies it to that fragment's list or table; the kind
 * number decides which fragment type owner is and how the value is used. Kind 0 stores a
 * schedule's fixtures, optionally zoned, and asks MatchScheduleFragment to rebuild its rows. Kind
 * 1 and the default branch replace a RecyclerView backing list and push a DiffUtil result to the
 * adapter. Kind 2 rebuilds a ranking table one row at a time. Every branch returns Unit, so the
 * object fits Function1 and can be wrapped by CallbackObserver.
 */
package app.schedule;

import sport.model.Fixture;
import sport.model.MatchStatistics;
import sport.model.TeamRanking;
import sport.model.Tournament;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;

import app.data.match.FlagResolver;
import app.databinding.ContentBinding;
import app.match.LiveStatisticsFragment;
import app.match.MatchEventsAdapter;
import app.pools.PoolsAdapter;
import app.pools.PoolsFragment;
import app.ranking.RankingFragment;
import app.ui.BaseBindingFragment;

import androidx.viewbinding.ViewBindings;

import java.time.LocalDateTime;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.calvovan.android.worldkorfball.R;

public final class ListUpdateLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * Must be the fragment subclass that kind expects; each branch casts it and throws
     * ClassCastException otherwise.
     */
    public final BaseBindingFragment owner;

    public ListUpdateLambda(BaseBindingFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    List list = (List) value;
                    // A null list throws here, before the fragment is touched.
                    Intrinsics.checkNotNull(list);
                    MatchScheduleFragment fragment = (MatchScheduleFragment) this.owner;
                    // With no resolved zone, the incoming list is stored unchanged.
                    if (fragment.zoneId != null) {
                        // Copy each fixture with its start time converted to the venue's zone.
                        ArrayList zoned = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (Fixture fixture : (List<Fixture>) list) {
                            LocalDateTime startTime;
                            Fixture copy = new Fixture(fixture.id, fixture.venue, startTime = fixture.startTime, fixture.team1, fixture.team2, fixture.matchNumber, fixture.status);
                            // A fixture without a start time gets a null zonedStart instead of
                            // failing; atZone keeps the local date-time and only attaches the
                            // zone, so the clock value is not shifted.
                            copy.zonedStart = startTime != null ? startTime.atZone(fragment.zoneId) : null;
                            zoned.add(copy);
                        }
                        list = zoned;
                    }
                    // matches must be assigned before refreshMatches, which reads it to sort,
                    // filter and insert day headers.
                    fragment.matches = list;
                    fragment.refreshMatches();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List pools = ((Tournament) value).pools;
                    PoolsFragment fragment;
                    ArrayList items;
                    // The diff is computed while the fragment's pools list still holds the old
                    // entries, with DiffCallback kind 1 comparing them against the new pools. Only
                    // after that is the same list object replaced in place, and then the updates
                    // are dispatched to the adapter.
                    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(items = (fragment = (PoolsFragment) this.owner).pools, pools, 1));
                    items.clear();
                    items.addAll(pools);
                    diff.dispatchUpdatesTo((PoolsAdapter) fragment.adapterLazy.getValue());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List ranking = ((Tournament) value).ranking;
                    RankingFragment fragment = (RankingFragment) this.owner;
                    // A null ranking leaves the card and table as they were; the getClass call
                    // only performs a null check on the fragment.
                    if (ranking == null) {
                        fragment.getClass();
                    } else {
                        ContentBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 8 is View.GONE and 0 is View.VISIBLE: an empty ranking hides the whole
                        // card, but the table below is still cleared.
                        int visibility = ranking.isEmpty() ? 8 : 0;
                        ((CardView) binding.rankingCard).setVisibility(visibility);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TableLayout) binding.rankingTable).removeAllViews();
                        // The note column is only shown when at least one entry has a note.
                        int hasNote;
                        // The labelled blocks scan for the first entry whose ranking is non-null;
                        // running off the end of the iterator, or starting with an empty list,
                        // falls through to hasNote 0. Example: entries with notes null, null, Q
                        // give 1, and all null give 0.
                        outer: {
                            inner: {
                                if (!ranking.isEmpty()) {
                                    Iterator iterator = ranking.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break inner;
                                        }
                                    } while (((TeamRanking) iterator.next()).ranking == null);
                                    hasNote = 1;
                                    break outer;
                                }
                            }
                            hasNote = 0;
                        }
                        // Rows are rebuilt in list order, one inflated TableRow per entry; each
                        // row is added explicitly because inflate was told not to attach it.
                        for (TeamRanking entry : (List<TeamRanking>) ranking) {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewGroup table = (TableLayout) binding.rankingTable;
                            Intrinsics.checkNotNullExpressionValue(table, "Ranking");
                            View view = fragment.getLayoutInflater().inflate(R.layout.active_ranking_item, table, false);
                            // missingId names the view about to be looked up, so when a lookup
                            // returns null the exception reports that view's resource name; the
                            // last two lookups set it on their failure paths instead.
                            int missingId = R.id.Country1;
                            ImageView flag = (ImageView) ViewBindings.findChildViewById(view, R.id.Country1);
                            if (flag != null) {
                                missingId = R.id.MatchNumber;
                                TextView played = (TextView) ViewBindings.findChildViewById(view, R.id.MatchNumber);
                                if (played != null) {
                                    missingId = R.id.Zeit;
                                    TextView score = (TextView) ViewBindings.findChildViewById(view, R.id.Zeit);
                                    if (score != null) {
                                        missingId = R.id.note;
                                        TextView note = (TextView) ViewBindings.findChildViewById(view, R.id.note);
                                        if (note != null) {
                                            missingId = R.id.points;
                                            TextView won = (TextView) ViewBindings.findChildViewById(view, R.id.points);
                                            if (won != null) {
                                                TextView points = (TextView) ViewBindings.findChildViewById(view, R.id.score);
                                                if (points != null) {
                                                    TextView teamName = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                                                    if (teamName != null) {
                                                        TableRow row = (TableRow) view;
                                                        // When the note column is shown, an entry without a
                                                        // note becomes INVISIBLE (4), so its cell keeps its
                                                        // width and the columns stay aligned; when no entry
                                                        // has a note, the column is GONE (8) in every row.
                                                        if (hasNote != 0) {
                                                            note.setText(Objects.toString(entry.ranking, ""));
                                                            note.setVisibility(entry.ranking == null ? 4 : 0);
                                                        } else {
                                                            note.setVisibility(8);
                                                        }
                                                        // flagService must be injected before a ranking
                                                        // arrives; otherwise this row fails with
                                                        // UninitializedPropertyAccessException.
                                                        FlagResolver flagResolver = fragment.flagService;
                                                        if (flagResolver == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("flagService");
                                                            throw null;
                                                        }
                                                        flag.setImageResource(flagResolver.resolveFlagResource(entry.countryCode, "large_flag_"));
                                                        teamName.setText(entry.teamName);
                                                        // The boxed ints are never null, so the "0" fallback
                                                        // can only take effect for points, which shows 0
                                                        // when null.
                                                        played.setText(Objects.toString(Integer.valueOf(entry.games), "0"));
                                                        score.setText(Objects.toString(entry.points, "0"));
                                                        won.setText(Objects.toString(Integer.valueOf(entry.scoreA), "0"));
                                                        points.setText(Objects.toString(Integer.valueOf(entry.scoreB), "0"));
                                                        table.addView(row);
                                                        continue;
                                                    }
                                                    missingId = R.id.textView;
                                                } else {
                                                    missingId = R.id.score;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when a required child is missing from the inflated
                            // layout; the exception ends the loop, so no further rows are added.
                            String resourceName = view.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    MatchStatistics statistics = (MatchStatistics) value;
                    // Null statistics throw here; the getClass call below is likewise only a null
                    // check on the fragment.
                    Intrinsics.checkNotNull(statistics);
                    LiveStatisticsFragment fragment = (LiveStatisticsFragment) this.owner;
                    fragment.getClass();
                    ArrayList events = statistics.events;
                    ArrayList items;
                    // Same order as kind 1: diff against the old events with DiffCallback kind 3,
                    // refill the shared list in place, then dispatch to the adapter.
                    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(items = fragment.items, (List) events, 3));
                    items.clear();
                    items.addAll(events);
                    diff.dispatchUpdatesTo((MatchEventsAdapter) fragment.adapter.getValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
