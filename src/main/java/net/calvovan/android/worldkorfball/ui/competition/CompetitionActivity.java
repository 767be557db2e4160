package net.calvovan.android.worldkorfball.ui.competition;

import databinding.ActivityBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewbinding.ViewBindings;

import configurator.TabConfigurator;

import app.data.match.CompetitionListRepository;
import app.data.match.MatchRepository;

import app.ui.ActionClickListener;
import app.ui.BaseAnimatedActivity;

import app.ui.competition.CompetitionDataAwaitCoroutine;
import app.ui.competition.CompetitionLoadCoroutine;
import app.ui.competition.CompetitionPagerAdapter;
import app.ui.competition.CompetitionViewModel;
import app.ui.competition.MatchListLoadCoroutine;
import app.ui.competition.ViewModelFactory;
import app.schedule.DateFormatterProvider;

import app.tablayout.TabLayoutMediator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.di.AppComponent;

import net.calvovan.android.worldkorfball.R;
import net.calvovan.android.worldkorfball.ui.AboutActivity;
import net.calvovan.android.worldkorfball.ui.settings.SettingsActivity;

import kotlin.jvm.internal.Reflection;

/**
 * Displays a competition in tabbed pages.
 *
 * @property viewModel Groups all data that needs to be preserved during configuration changes.
 * @property competitionId ID of the current competition.
 * @property loadJob Reference to the load coroutine for the competition data.
 * @property scheduleJob Reference to the load coroutine for the competition schedule.
 */
public final class CompetitionActivity extends BaseAnimatedActivity {

    // ViewModel used to preserve data during configuration changes.
    public final ViewModelLazy viewModel;
    // Formatter of the full localized date, as shown in the competition subtitle.
    public static final Lazy dateFormatter = LazyKt.lazy(DateFormatterProvider.DATE);
    // ID of the current competition.
    public int competitionId;
    // Reference to the load coroutine for the competition data.
    public Job loadJob;
    // Reference to the load coroutine for the competition schedule.
    public Job scheduleJob;
    // View data binding group for the Activity.
    public ActivityBinding binding;

    /**
     * [Repository] for the competition list.
     */
    public CompetitionListRepository repository;

    /**
     * [Repository] for the match data.
     */
    public MatchRepository matchRepository;

    public CompetitionActivity() {
        final ViewModelFactory factoryProducer = new ViewModelFactory(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CompetitionViewModel.class), new ViewModelFactory(this, 1), factoryProducer, new ViewModelFactory(this, 2));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Take the repositories from the dependency injection component.
        AppComponent component = getComponent();

        // The repositories are assigned before super.onCreate runs, so they are already set while
        // it runs.
        matchRepository = (MatchRepository) component.matchRepositoryProvider.get();
        repository = (CompetitionListRepository) component.competitionListRepositoryProvider.get();

        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final String title = getIntent().getStringExtra("net.example.android.worldkorfball.ui.competition.Title");
            // Set the title of the activity.
            actionBar.setTitle(title);
            // The title is always stored. It is pushed to the toolbar only while display option
            // bit 8 is set.

            final String subtitle = getIntent().getStringExtra("net.example.android.worldkorfball.ui.competition.Subtitle");
            // Set the subtitle of the activity.
            actionBar.setSubtitle(subtitle);
            // Like the title, the subtitle is stored regardless of display options. It is applied
            // to the toolbar only when bit 8 is set.
        }

        // Falls back to 0 when the intent carries no competition ID.
        competitionId = getIntent().getIntExtra("net.example.android.worldkorfball.ui.competition.CompetitionId", 0);
        ((CompetitionViewModel) viewModel.getValue()).place = getIntent().getStringExtra("net.example.android.worldkorfball.ui.competition.Place");

        // Inflate the layout and bind its views.
        final View root = getLayoutInflater().inflate(2131492893, null, false);
        // Tracks the view being looked up, so the exception names the first required view that is
        // absent.
        int missingId = 2131296283;
        final FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(root, 2131296283);
        if (actionButton != null) {
            missingId = 2131296307;
            final ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, 2131296307);
            if (pager != null) {
                missingId = 2131296342;
                final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131296342);
                if (tabLayout != null) {
                    // The layout root must be a FrameLayout. Any other root type throws
                    // ClassCastException here.
                    final FrameLayout frameLayout = (FrameLayout) root;
                    binding = new ActivityBinding(frameLayout, actionButton, pager, tabLayout, 2);
                    setContentView(frameLayout);

                    // Set up the view pager with its fragments.
                    ViewPager2 viewPager = (ViewPager2) binding.secondView;
                    // Keeps three pages on each side of the current one alive, so switching tabs
                    // does not recreate them.
                    viewPager.setOffscreenPageLimit(3);
                    viewPager.setAdapter(new CompetitionPagerAdapter(this, 0));

                    // Connect the tab layout to the view pager.
                    TabConfigurator configurator = new TabConfigurator(1, this);
                    new TabLayoutMediator((TabLayout) binding.thirdView, (ViewPager2) binding.secondView, configurator).attach();

                    // Define click listener for the [FloatingActionButton].
                    ((FloatingActionButton) binding.firstView).setOnClickListener(new ActionClickListener(1, this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.competition, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.reload:
                reload(true);

                break;
            case R.id.settings:
                startActivity(new Intent(this, SettingsActivity.class));

                break;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));

                break;
            default:
                // Returning false lets other handlers process menu items not listed here.
                return false;
        }

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Loads only when the view model holds no state yet. Data already kept in the view model
        // is reused instead of being fetched again.
        if (((CompetitionViewModel) viewModel.getValue()).competitionLiveData.getValue() == null) {
            // Reload the data if the current state is empty.
            reload(false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Loads stop while paused. onResume restarts them only if no state arrived before the
        // pause.
        cancelJobs();
    }

    /**
     * Cancel the load coroutines that might be active.
     */
    public final synchronized void cancelJobs() {
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        if (scheduleJob != null) {
            scheduleJob.cancel(null);
        }
        // Runs even when no job exists, so the loading animation always stops here.
        stopAnimation();
    }

    /**
     * Loads the competition data and schedule.
     *
     * @param force Loads data from the source and not from the local cache if set.
     */
    public final synchronized void reload(final boolean force) {
        // Earlier jobs are cancelled first, so old and new loads never run side by side. This also
        // stops the animation before it is restarted below.
        cancelJobs();

        // Start the loading animation.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        // No animation is started when there is no image view.
        if (imageView != null) {
            imageView.startAnimation(animation);
        }
        animating = false;

        // Launch the load coroutine for the competition data and schedule.
        loadJob = BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new MatchListLoadCoroutine(this, force)
        );
        // The schedule loads independently of the match list. Both references are kept so
        // cancelJobs can cancel them.
        scheduleJob = BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new CompetitionLoadCoroutine(this)
        );

        // Launch the wait coroutine to handle loading of the competition data and schedule.
        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new CompetitionDataAwaitCoroutine(loadJob, scheduleJob, this)
        );
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // A saved ID overrides the one read from the intent in onCreate, because this runs after
        // onCreate.
        competitionId = savedInstanceState.getInt("net.example.android.worldkorfball.ui.competition.CompetitionId");
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the same key as the intent extra.
        outState.putInt("net.example.android.worldkorfball.ui.competition.CompetitionId", competitionId);
    }
}
