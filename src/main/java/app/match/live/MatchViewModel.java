/*
 * Exposes one mutable LiveData of MatchStatistics that holders of the view model set and tabs such
 * as the events list observe.
 */
package app.match.live;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import sport.model.MatchStatistics;

/**
 * Holds the statistics of the match shown by MatchActivity. It lives in the activity's store, so
 * the activity and its four tabs share the one LiveData.
 */
public final class MatchViewModel extends ViewModel {
    public final MutableLiveData<MatchStatistics> statistics = new MutableLiveData<>();
}
