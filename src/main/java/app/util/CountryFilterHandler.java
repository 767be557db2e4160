/*
 * Narrows the schedule list to one team when that team's submenu item is clicked.
 */
package app.util;

import android.view.MenuItem;

import app.schedule.MatchScheduleFragment;

import menu.MenuHandler;

import sport.model.TeamEntry;

/**
 * A team of the schedule's filter submenu: shows only the fixtures of that team. The kind (1)
 * carries nothing.
 */
public final class CountryFilterHandler implements MenuHandler {
    public final MatchScheduleFragment fragment;
    public final TeamEntry team;

    public CountryFilterHandler(MatchScheduleFragment fragment, int kind, TeamEntry team) {
        this.fragment = fragment;
        this.team = team;
    }

    @Override
    public Boolean invoke(MenuItem item) {
        // The filter is set before refreshMatches is called, so the refresh reads the new value,
        // which is the team's name.
        fragment.countryFilter = team.name;
        fragment.refreshMatches();
        // Returning true tells the menu that the click was consumed.
        return true;
    }
}
