/*
 * Binds a list of pools to cards, one card per pool. Each card shows the pool name and a table
 * that is rebuilt on every bind, with one inflated row per team filled with position, flag, name
 * and points. The flag resource comes from FlagResolver, using the team's country code and the
 * flag_ prefix.
 */
package app.pools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.match.FlagResolver;

import java.util.List;
import java.util.Objects;

import net.calvovan.android.worldkorfball.R;

import sport.model.Pool;
import sport.model.TeamRanking;

/**
 * One card per pool: its name and a row per team with position, flag, name and points.
 */
public final class PoolsAdapter extends RecyclerView.Adapter<PoolsAdapter.PoolHolder> {
    /**
     * The list is read on each call and is not copied, so the owner may change it in place and
     * then notify the adapter.
     */
    public final List<Pool> pools;
    public final FlagResolver flagService;

    public PoolsAdapter(List<Pool> pools, FlagResolver flagService) {
        this.pools = pools;
        this.flagService = flagService;
    }

    @Override
    public int getItemCount() {
        return pools.size();
    }

    @Override
    public PoolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because the RecyclerView attaches the card itself.
        return new PoolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pools_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PoolHolder holder, int position) {
        Pool pool = pools.get(position);
        holder.name.setText(pool.name);
        // Clearing first is needed because holders are recycled. Without it, a reused card would
        // keep the previous pool's rows and append the new ones after them.
        holder.table.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.table.getContext());
        for (TeamRanking team : pool.teams) {
            // Inflated without attaching and added below. A null ranking shows an empty cell,
            // while a null points value shows 0, because Objects.toString returns the fallback for
            // null.
            View row = inflater.inflate(R.layout.pools_team_item, holder.table, false);
            ((TextView) row.findViewById(R.id.poolTeamPosition)).setText(Objects.toString(team.ranking, ""));
            ((ImageView) row.findViewById(R.id.poolTeamFlag)).setImageResource(flagService.resolveFlagResource(team.countryCode, "flag_"));
            ((TextView) row.findViewById(R.id.poolTeamName)).setText(team.teamName);
            ((TextView) row.findViewById(R.id.poolTeamPoints)).setText(Objects.toString(team.points, "0"));
            holder.table.addView(row);
        }
    }

    /**
     * The views of one pool card.
     */
    public static final class PoolHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TableLayout table;

        public PoolHolder(View view) {
            super(view);
            name = view.findViewById(R.id.poolName);
            table = view.findViewById(R.id.poolTable);
        }
    }
}
