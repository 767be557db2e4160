/*
 * Holds the competition screen's shared state across configuration changes: the place as a plain
 * field, and the tournament and fixture list as LiveData that the tabs observe.
 */
package app.ui.competition;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import sport.model.Fixture;
import sport.model.Tournament;

/**
 * The data of the competition screen, kept in the activity's store and shared by its tabs.
 */
public final class CompetitionViewModel extends ViewModel {
    // The Place extra (the competition's country), used to find the time zone of the venue.
    public String place;
    /**
     * A plain field such as place notifies no one when it changes; these two hand their latest
     * value to each new observer.
     */
    public final MutableLiveData<Tournament> competitionLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Fixture>> matches = new MutableLiveData<>();
}
