/*
 * Shows one korfball match: the header first shows the Fixture passed in the launch intent, and a
 * tab pager appears once the match has data to list. The fields refreshJob and detailJob hold two
 * coroutines in the activity's lifecycle scope: refresh starts a LiveMatchLoader, and updateUi
 * starts a MatchRefresher while the match is being played. onResume loads data when the view model
 * has no statistics yet and otherwise redraws from them, and onPause cancels both jobs. The
 * options menu lets the user open the livestream and the match page, start a manual refresh, or go
 * to the about or settings screens.
 */
package net.calvovan.android.worldkorfball.ui.match;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import activitybinding.ActivityMatchBinding;

import contentbinding.ContentBinding;

import headerbinding.HeaderBinding;

import app.data.match.FlagResolver;
import app.data.match.MatchRepository;
import app.data.match.SettingsService;

import app.schedule.DateFormatterProvider;
import app.match.live.LiveMatchLoader;
import app.match.live.MatchRefresher;
import app.match.live.MatchViewModel;

import app.tablayout.TabLayoutMediator;

import app.ui.ActionClickListener;
import app.ui.BaseAnimatedActivity;
import app.ui.competition.CompetitionPagerAdapter;
import app.ui.competition.ViewModelFactory;

import configurator.TabConfigurator;

import kotlin.coroutines.EmptyCoroutineContext;

import sport.model.Fixture;
import sport.model.MatchStatistics;
import sport.model.MatchStatus;
import sport.model.TeamEntry;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.IntentCompat;
import app.di.AppComponent;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelLazy;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Lazy;

import kotlin.LazyKt;

import net.calvovan.android.worldkorfball.ui.AboutActivity;
import net.calvovan.android.worldkorfball.ui.settings.SettingsActivity;
import net.calvovan.android.worldkorfball.R;

public final class MatchActivity extends BaseAnimatedActivity {
    public static final int STABILITY;
    public FlagResolver flagService;
    /**
     * Match identifier, taken from the launch Fixture, from a new intent or from saved state; it
     * is the number at the end of the match page address.
     */
    public int matchId;
    public MatchRepository repository;
    public SettingsService preferences;
    /**
     * Job running LiveMatchLoader; replaced on each refresh call and cancelled by cancelRefresh.
     */
    public Job refreshJob;
    /**
     * Job running MatchRefresher; only launched while the match status is NOW_PLAYING, and
     * cancelled in onPause.
     */
    public Job detailJob;
    public final Lazy dateFormatter;
    public final Lazy timeFormatter;
    /**
     * Null until onCreateOptionsMenu runs, so code that touches menu items must check for null
     * first.
     */
    public Menu optionsMenu;
    public ActivityMatchBinding binding;
    public HeaderBinding headerBinding;
    public ContentBinding contentBinding;
    /**
     * View model is created on the first getViewModel call, not when the activity is constructed.
     */
    public final ViewModelLazy viewModel;

    static {
        STABILITY = 0;
    }

    public MatchActivity() {
        super();
        this.dateFormatter = LazyKt.lazy(DateFormatterProvider.DATE);
        this.timeFormatter = LazyKt.lazy(DateFormatterProvider.TIME);
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, 3);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MatchViewModel.class), new ViewModelFactory(this, 4), viewModelFactory, new ViewModelFactory(this, 5));
    }

    /**
     * Shows the livestream item only when the statistics carry a non-empty livestream string; null
     * statistics, a null menu or a missing item hide it or leave it untouched.
     */
    public final void updateLivestreamMenuItem(MatchStatistics statistics) {
        Menu menu = this.optionsMenu;

        MenuItem menuItem = menu != null ? menu.findItem(0x7F09022B) : null;
        String livestream = null;

        if(menuItem != null) {
            if(statistics != null) {
                livestream = statistics.livestream;
            }

            menuItem.setVisible(!(livestream == null || livestream.length() == 0));
        }
    }

    /**
     * Redraws the header, tab visibility, livestream item, live job and keep-screen-on flag from
     * the view model's current statistics; returns early and changes nothing when none are loaded.
     */
    public final void updateUi() {
        MatchViewModel matchViewModel = this.getViewModel();
        MatchStatistics data = (MatchStatistics)matchViewModel.statistics.getValue();

        if(data == null) {
            return;
        }

        this.headerBinding.dateText.setText(this.formatDateTime(data.date));
        MatchStatus status = data.status;
        CharSequence statusText;
        // Status text is chosen by enum position (0, 1, 2), so reordering MatchStatus changes
        // which text is shown; any other position gives an empty label.
        switch(status.ordinal()) {
            case 0: {
                statusText = this.getText(0x7F1100E2);
                break;
            }
            case 1: {
                statusText = this.getText(0x7F1100C7);
                break;
            }
            case 2: {
                statusText = this.getText(0x7F11005A);
                break;
            }
            default: {
                statusText = "";
            }
        }

        this.headerBinding.statusText.setText(statusText);
        TeamEntry team1 = data.team1;
        this.headerBinding.team1Name.setText(team1.name);
        this.headerBinding.team1Score.setText(String.valueOf(team1.score));
        TeamEntry team2 = data.team2;
        this.headerBinding.team2Name.setText(team2.name);
        this.headerBinding.team2Score.setText(String.valueOf(team2.score));

        // The pager is only shown once the match has started or there is something to list
        int visibility;
        // Hidden only when all four hold: not playing, not finished, no events, and both rosters
        // empty; a scheduled match with one listed player already shows the tabs.
        if(status != MatchStatus.NOW_PLAYING && status != MatchStatus.FINISHED && data.events.isEmpty() && team1.players.isEmpty() && team2.players.isEmpty()) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }

        ((ViewPager2)this.contentBinding.viewPager).setVisibility(visibility);
        ((TabLayout)this.contentBinding.tabLayout).setVisibility(visibility);
        this.updateLivestreamMenuItem(data);
        // Cancels the previous live job before launching a new one, because updateUi can run many
        // times and would otherwise stack MatchRefresher coroutines.
        if(status == MatchStatus.NOW_PLAYING) {
            Job job = this.detailJob;
            if(job != null) {
                job.cancel(null);
            }

            this.detailJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MatchRefresher(this));
        }

        // Keep the screen on while the match is being played
        Window window = this.getWindow();
        // Any status other than NOW_PLAYING clears the flag, so leaving a finished or scheduled
        // match lets the screen sleep again.
        if(status == MatchStatus.NOW_PLAYING) {
            if(window != null) {
                window.addFlags(0x80);
            }

            return;
        }

        if(window != null) {
            window.clearFlags(0x80);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Services are fetched from the app component before super.onCreate, so they are already
        // set when the base class runs.
        AppComponent appComponent = this.getComponent();
        this.repository = (MatchRepository)appComponent.matchRepositoryProvider.get();
        this.flagService = (FlagResolver)appComponent.flagResolverProvider.get();
        this.preferences = (SettingsService)appComponent.settingsServiceProvider.get();
        super.onCreate(savedInstanceState);
        Fade fade = new Fade();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        Window window = this.getWindow();
        if(window != null) {
            // Content transitions
            window.requestFeature(12);
            window.setExitTransition(fade);
            window.setEnterTransition(fade);
            window.setAllowEnterTransitionOverlap(true);
        }

        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            // Title and subtitle only reach the toolbar while it shows a title
            String title = this.getIntent().getStringExtra("net.example.android.worldkorfball.ui.match.Title");
            actionBar.setTitle(title);

            String subtitle = this.getIntent().getStringExtra("net.example.android.worldkorfball.ui.match.Subtitle");
            actionBar.setSubtitle(subtitle);
        }

        Intent intent = this.getIntent();
        Object matchExtra;
        // On API 34 and later the typed IntentCompat lookup is used; older versions read the raw
        // extra and turn a value of the wrong type into null.
        if(Build.VERSION.SDK_INT >= 34) {
            matchExtra = IntentCompat.getParcelableExtra(intent, "net.example.android.worldkorfball.ui.match.Match", Fixture.class);
        }
        else {
            matchExtra = intent.getParcelableExtra("net.example.android.worldkorfball.ui.match.Match");
            if(!Fixture.class.isInstance(matchExtra)) {
                matchExtra = null;
            }
        }

        Fixture fixture = (Fixture)matchExtra;
        this.matchId = fixture.id;
        // The root layout is inflated without a parent and its child views are then looked up by
        // id; missingId is updated before each lookup, so the exception names the first view that
        // is missing.
        View rootView = this.getLayoutInflater().inflate(0x7F0C0040, null, false);
        int missingId = 0x7F09001B;
        FloatingActionButton floatingActionButton = (FloatingActionButton)ViewBindings.findChildViewById(rootView, 0x7F09001B);
        if(floatingActionButton != null) {
            missingId = 0x7F09010E;
            View headerView = ViewBindings.findChildViewById(rootView, 0x7F09010E);
            if(headerView != null) {
                HeaderBinding includedHeader = HeaderBinding.bind(headerView);
                this.binding = new ActivityMatchBinding(((FrameLayout)rootView), floatingActionButton, includedHeader);
                this.headerBinding = HeaderBinding.bind(includedHeader.root);
                View contentView = (FrameLayout)this.binding.content;
                int missingContentId = 0x7F090033;
                ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(contentView, 0x7F090033);
                if(viewPager != null) {
                    missingContentId = 0x7F090056;
                    TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(contentView, 0x7F090056);
                    if(tabLayout != null) {
                        // Content binding is built only after both the pager and the tab layout
                        // are found, and missingContentId names the first one that is missing.
                        this.contentBinding = new ContentBinding(contentView, viewPager, tabLayout, 3);
                        this.setContentView(((FrameLayout)this.binding.content));
                        HeaderBinding header = this.headerBinding;
                        // Header starts from the Fixture's start time, teams, flags and scores
                        // with a blank status, until updateUi replaces them with loaded
                        // statistics.
                        header.dateText.setText(this.formatDateTime(fixture.startTime));
                        header.statusText.setText(null);
                        TeamEntry team1 = fixture.team1;
                        header.team1Flag.setImageResource(this.flagService.resolveFlagResource(team1.countryCode, "large_flag_"));
                        TeamEntry team2 = fixture.team2;
                        header.team2Flag.setImageResource(this.flagService.resolveFlagResource(team2.countryCode, "large_flag_"));
                        header.team1Name.setText(fixture.team1.name);
                        header.team2Name.setText(fixture.team2.name);
                        header.team1Score.setText(String.valueOf(fixture.team1.score));
                        header.team2Score.setText(String.valueOf(fixture.team2.score));
                        CompetitionPagerAdapter competitionPagerAdapter = new CompetitionPagerAdapter(this, 1);
                        ViewPager2 pager = (ViewPager2)this.contentBinding.viewPager;
                        pager.setAdapter(competitionPagerAdapter);
                        // Pager and tabs begin hidden and start on page 1 without animation;
                        // updateUi decides when they appear.
                        pager.setVisibility(8);
                        pager.setCurrentItem(1, false);
                        ((TabLayout)this.contentBinding.tabLayout).setVisibility(8);
                        ContentBinding content = this.contentBinding;
                        TabConfigurator tabConfigurator = new TabConfigurator(3, this);
                        // attach links the tab layout to the pager so tabs follow the adapter's
                        // pages, with TabConfigurator setting up each tab.
                        new TabLayoutMediator(((TabLayout)content.tabLayout), (ViewPager2)content.viewPager, tabConfigurator).attach();
                        ((FloatingActionButton)this.binding.fab).setOnClickListener(new ActionClickListener(6, this));
                        return;
                    }
                }

                throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(missingContentId));
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        // Two menu resources are inflated into the same menu. The menu is then stored and the
        // livestream item is set at once, because statistics may have arrived before the menu
        // existed.
        menuInflater.inflate(0x7F0E0001, menu);
        menuInflater.inflate(0x7F0E0002, menu);
        this.optionsMenu = menu;
        MatchStatistics statistics = (MatchStatistics)this.getViewModel().statistics.getValue();
        this.updateLivestreamMenuItem(statistics);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Every branch returns true, including unknown items, so super.onOptionsItemSelected is
        // never called from here.
        if(itemId != 0x7F0900AD) {
            switch(itemId) {
                case 0x7F090061: {
                    this.startActivity(new Intent(this, AboutActivity.class));
                    return true;
                }
                case 0x7F0901C8: {
                    this.startActivity(new Intent(this, SettingsActivity.class));
                    return true;
                }
                case 0x7F09022B: {
                    MatchStatistics statistics = (MatchStatistics)this.getViewModel().statistics.getValue();
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((statistics == null ? null : statistics.livestream))));
                    return true;
                }
                case 0x7F0901A5: {
                    // A refresh request is ignored while the refresh animation is running, because
                    // refresh sets animating to true when it starts.
                    if(this.animating) {
                        return true;
                    }

                    this.refresh(true, true);
                    return true;
                }
                default: {
                    return true;
                }
            }
        }

        // Match page URL: <team1>-<team2>-<id>, team names as lowercase slugs
        int id = this.matchId;
        MatchStatistics statistics = (MatchStatistics)this.getViewModel().statistics.getValue();
        StringBuilder urlBuilder = new StringBuilder("https://www.worldkorfball.sport/matches/");
        if(statistics != null) {
            String team1Name = statistics.team1.name;
            // Each run of characters that are not ASCII letters or digits becomes one hyphen
            // before lowercasing in Locale.ROOT. For example, "New Zealand" and "Czech Rep." with
            // id 42 give new-zealand-czech-rep--42 after the matches path.
            Pattern team1Pattern = Pattern.compile("[^a-zA-Z0-9]+");
            String team1Slug = team1Pattern.matcher(team1Name).replaceAll("-");
            Locale locale = Locale.ROOT;
            String team1Lower = team1Slug.toLowerCase(locale);
            urlBuilder.append(team1Lower);
            urlBuilder.append('-');
            String team2Name = statistics.team2.name;
            Pattern team2Pattern = Pattern.compile("[^a-zA-Z0-9]+");
            String team2Slug = team2Pattern.matcher(team2Name).replaceAll("-");
            String team2Lower = team2Slug.toLowerCase(locale);
            urlBuilder.append(team2Lower);
        }

        urlBuilder.append('-');
        urlBuilder.append(id);
        String url = urlBuilder.toString();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        this.startActivity(intent);
        return true;
    }

    /**
     * Synchronized on the activity, like refresh, so cancelling one load and starting the next
     * cannot interleave between threads.
     */
    public final synchronized void cancelRefresh() {
        Job job = this.refreshJob;
        if(job != null) {
            job.cancel(null);
        }

        this.stopAnimation();
    }

    /**
     * Joins the date and time formatters' output with ", ", so date text D and time text T become
     * "D, T". A null input gives null, which leaves the header text empty.
     */
    public final String formatDateTime(LocalDateTime localDateTime) {
        return localDateTime != null
                ? ((DateTimeFormatter)this.dateFormatter.getValue()).format(localDateTime) + ", " + ((DateTimeFormatter)this.timeFormatter.getValue()).format(localDateTime) : null;
    }

    public final MatchViewModel getViewModel() {
        return (MatchViewModel)this.viewModel.getValue();
    }

    /**
     * Cancels any running load and its animation first, then starts the rotate animation on the
     * base class's image view and launches LiveMatchLoader with the reload and user-triggered
     * flags.
     */
    public final synchronized void refresh(boolean reload, boolean userTriggered) {
        this.cancelRefresh();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        View view = this.imageView;
        if(view != null) {
            view.startAnimation(animation);
        }

        this.animating = true;
        this.refreshJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveMatchLoader(this, reload, userTriggered));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only matchId is updated here; the header and view model still hold the previous match
        // until they are reloaded.
        this.matchId = IntentCompat.getParcelableExtra(intent, "net.example.android.worldkorfball.ui.match.Match", Fixture.class).id;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both coroutines are stopped while the activity is paused; onResume starts loading again
        // or redraws.
        Job job = this.detailJob;
        if(job != null) {
            job.cancel(null);
        }

        this.cancelRefresh();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the int stored by onSaveInstanceState under the same key string that the intent
        // uses for its Fixture extra.
        this.matchId = savedInstanceState.getInt("net.example.android.worldkorfball.ui.match.Match");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no statistics yet, a full load is started (not user-triggered); otherwise the
        // cached statistics are redrawn, which also restarts the live job if the match is being
        // played.
        if(this.getViewModel().statistics.getValue() == null) {
            this.refresh(true, false);
            return;
        }

        this.updateUi();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("net.example.android.worldkorfball.ui.match.Match", this.matchId);
    }
}
