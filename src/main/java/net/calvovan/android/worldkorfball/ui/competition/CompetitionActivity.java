package net.calvovan.android.worldkorfball.ui.competition;

import databinding.ActivityBinding;

import D1.e0_2;
import D1.w_2;

import N.W_2;

import tabs.TabConfigurator;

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
import competition.ViewModelInitializer;

import V0.l_2;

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

import g.O_2;

import k1.e_2;

import n.t1;

import component.AppComponent;

import net.calvovan.android.worldkorfball.R;
import net.calvovan.android.worldkorfball.ui.AboutActivity;
import net.calvovan.android.worldkorfball.ui.settings.SettingsActivity;

import w1.j_2;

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
    public final K.e_2 viewModel;
    // ViewModel factory used to create the ViewModel.
    public static final e_2 VIEW_MODEL_FACTORY = new e_2(ViewModelInitializer.INSTANCE);
    // ID of the current competition.
    public int competitionId;
    // Reference to the load coroutine for the competition data.
    public e0_2 loadJob;
    // Reference to the load coroutine for the competition schedule.
    public e0_2 scheduleJob;
    // View data binding group for the Activity.
    public ActivityBinding binding;

    /**
     * [Repository] for the competition list.
     */
    public CompetitionListRepository repository;

    /**
     * [Repository] for the match data.
     */
    public MatchRepository presenter;

    public CompetitionActivity() {
        final ViewModelFactory factoryProducer = new ViewModelFactory(this, 0);
        viewModel = new K.e_2(j_2.a(CompetitionViewModel.class), new ViewModelFactory(this, 1), factoryProducer, new ViewModelFactory(this, 2));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Take the repositories from the dependency injection component.
        AppComponent component = (AppComponent) componentLazy.a();

        // The repositories are assigned before super.onCreate runs, so they are already set while
        // it runs.
        presenter = (MatchRepository) component.matchRepositoryProvider.get();
        repository = (CompetitionListRepository) component.competitionListRepositoryProvider.get();

        super.onCreate(savedInstanceState);

        O_2 actionBar = k();
        if (actionBar != null) {
            final String title = getIntent().getStringExtra("net.example.android.worldkorfball.ui.competition.Title");
            // Set the title of the activity.
            final t1 titleToolbar = (t1) actionBar.o;
            // The title is always stored. It is pushed to the toolbar only while display option
            // bit 8 is set.
            titleToolbar.g = true;
            titleToolbar.h = title;
            if ((titleToolbar.b & 8) != 0) {
                Toolbar toolbar = titleToolbar.a;
                toolbar.setTitle(title);
                if (titleToolbar.g) {
                    W_2.q(toolbar.getRootView(), title);
                }
            }

            final String subtitle = getIntent().getStringExtra("net.example.android.worldkorfball.ui.competition.Subtitle");
            // Set the subtitle of the activity.
            final t1 subtitleToolbar = (t1) actionBar.o;
            // Like the title, the subtitle is stored regardless of display options. It is applied
            // to the toolbar only when bit 8 is set.
            subtitleToolbar.i = subtitle;
            if ((subtitleToolbar.b & 8) != 0) {
                subtitleToolbar.a.setSubtitle(subtitle);
            }
        }

        // Falls back to 0 when the intent carries no competition ID.
        competitionId = getIntent().getIntExtra("net.example.android.worldkorfball.ui.competition.CompetitionId", 0);
        ((CompetitionViewModel) viewModel.b()).place = getIntent().getStringExtra("net.example.android.worldkorfball.ui.competition.Place");

        // Inflate the layout and bind its views.
        final View root = getLayoutInflater().inflate(2131492893, null, false);
        // Tracks the view being looked up, so the exception names the first required view that is
        // absent.
        int missingId = 2131296283;
        final FloatingActionButton actionButton = (FloatingActionButton) l1.e_2.h(root, 2131296283);
        if (actionButton != null) {
            missingId = 2131296307;
            final ViewPager2 pager = (ViewPager2) l1.e_2.h(root, 2131296307);
            if (pager != null) {
                missingId = 2131296342;
                final TabLayout tabLayout = (TabLayout) l1.e_2.h(root, 2131296342);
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
                    new l_2((TabLayout) binding.thirdView, (ViewPager2) binding.secondView, configurator).b();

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
            case R.id.action_reload:
                reload(true);

                break;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));

                break;
            case R.id.action_about:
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
        if (((CompetitionViewModel) viewModel.b()).state.d() == null) {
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
            w_2.a(loadJob);
        }
        if (scheduleJob != null) {
            w_2.a(scheduleJob);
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
        loadJob = w_2.i(
            LifecycleOwnerKt.getLifecycleScope(this),
            null,
            new MatchListLoadCoroutine(this, force, null),
            3
        );
        // The schedule loads independently of the match list. Both references are kept so
        // cancelJobs can cancel them.
        scheduleJob = w_2.i(
            LifecycleOwnerKt.getLifecycleScope(this),
            null,
            new CompetitionLoadCoroutine(this, null),
            3
        );

        // Launch the wait coroutine to handle loading of the competition data and schedule.
        w_2.i(
            LifecycleOwnerKt.getLifecycleScope(this),
            null,
            new CompetitionDataAwaitCoroutine(loadJob, scheduleJob, this, null),
            3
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
