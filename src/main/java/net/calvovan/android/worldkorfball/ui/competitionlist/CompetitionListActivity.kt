/*
 * Shows tournaments in a grid where a year header is inserted whenever the year changes between
 * neighbouring tournaments. On resume it either redraws a list it already holds or calls
 * loadCompetitions, which first tries a serialized cache file whose leading long is an expiry
 * time, and only on a miss starts an animation and launches a LoadCompetitionsCoroutine job.
 * saveCache writes the same format that readCache reads. A loaded list also survives recreation
 * through the saved instance state, and pausing cancels any running load job.
 */
package net.calvovan.android.worldkorfball.ui.competitionlist

import kotlinx.coroutines.launch
import kotlinx.coroutines.Job as Job2
import app.databinding.ContentBinding
import app.di.AppComponent
import app.state.FragmentViewModels
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.match.CompetitionListRepository
import app.data.match.FlagResolver
import app.schedule.DiffCallback
import app.schedule.HeaderSpanLookup
import app.ui.ActionClickListener
import app.ui.BaseAnimatedActivity
import app.ui.competitions.CompetitionListAdapter
import app.ui.competitions.CompetitionListView
import app.ui.competitions.LoadCompetitionsCoroutine
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.preference.PreferenceManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import net.calvovan.android.worldkorfball.R
import net.calvovan.android.worldkorfball.ui.AboutActivity
import net.calvovan.android.worldkorfball.ui.settings.SettingsActivity
import sport.model.Tournament

class CompetitionListActivity: BaseAnimatedActivity(), CompetitionListView {

    private lateinit var repository: CompetitionListRepository
    private lateinit var dataSource: FlagResolver
    /**
     * Null means nothing has been loaded yet; onResume uses this to choose between loading and
     * redrawing.
     */
    var competitions: List<Tournament>? = null
    private var loadJob: Job2? = null
    private lateinit var binding: ContentBinding

    /**
     * Holds both Int year headers and Tournament entries, and is the same list handed to the
     * adapter, so updateAdapter changes it in place rather than replacing it.
     */
    @JvmField val items = ArrayList<Any>()

    /**
     * Built on first access, which must come after dataSource is assigned in onCreate.
     */
    private val adapter: CompetitionListAdapter by lazy {
        CompetitionListAdapter(items, dataSource, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        val app = component as AppComponent
        repository = app.competitionListRepositoryProvider.get() as CompetitionListRepository
        dataSource = app.flagResolverProvider.get() as FlagResolver
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences(
            "_has_set_default_values",
            0
        )
        if (!sharedPreferences.getBoolean("_has_set_default_values", false)) {
            // readAgain: the flag above already limits this to the first launch.
            PreferenceManager.setDefaultValues(this, R.xml.preferences, true)
            sharedPreferences.edit().putBoolean("_has_set_default_values", true).apply()
        }

        supportActionBar?.setTitle(R.string.competition_list_title)

        // Each required child is looked up in turn, and id is left on whichever one was missing,
        // so if the list is found but the button is not, the exception below names the button's
        // resource.
        val view = layoutInflater.inflate(2131492901, null, false)
        var id = 2131296273
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recycler != null) {
            id = 2131296283
            val button = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
            if (button != null) {
                val layout = view as FrameLayout
                binding = ContentBinding(layout, recycler, button, 2)
                setContentView(layout)

                with(binding) {
                    val spanCount = FragmentViewModels.spanCountFor(this@CompetitionListActivity, 320)
                    val layoutManager = GridLayoutManager(this@CompetitionListActivity, spanCount)
                    // The span lookup gets the same span count that the grid uses.
                    layoutManager.spanSizeLookup = HeaderSpanLookup(spanCount, 1, this@CompetitionListActivity)
                    with(recyclerView as RecyclerView) {
                        setLayoutManager(layoutManager)
                        adapter = this@CompetitionListActivity.adapter
                    }
                    with(fab as FloatingActionButton) {
                        setOnClickListener(ActionClickListener(5, this@CompetitionListActivity))
                    }
                }
                // Returning here skips the throw, which is reached only when a required view is
                // missing.
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_competition_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.about -> startActivity(Intent(this, AboutActivity::class.java))
            R.id.reload -> {
                // Deleting the cache makes readCache return null, so loadCompetitions starts a new
                // load job instead of reusing stored data.
                File(cacheDir, COMPETITIONS_CACHE).delete()
                loadCompetitions()
            }
        }
        // Returns true for every item, including ones not matched above.
        return true
    }

    override fun onPause() {
        super.onPause()

        // lifecycleScope is only cancelled on destroy, so the job is cancelled here to stop
        // loading while the screen is paused.
        cancelLoading()
    }

    override fun onResume() {
        super.onResume()
        if (competitions == null) {
            loadCompetitions()
        } else {
            updateAdapter()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a loaded list is saved, so that a restore before the load still loads.
        competitions?.let { outState.putParcelableArrayList(COMPETITIONS, ArrayList(it)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The typed BundleCompat getter is used from API 34 on, and the untyped getter on older
        // versions.
        competitions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleCompat.getParcelableArrayList(
                savedInstanceState, COMPETITIONS,
                Tournament::class.java
            )
        } else {
            savedInstanceState.getParcelableArrayList(COMPETITIONS)
        }
    }

    /**
     * Shares the activity's monitor with loadCompetitions, which calls this while already holding
     * it; JVM monitors are reentrant, so that does not deadlock.
     */
    @Synchronized
    private fun cancelLoading() {
        loadJob?.let {
            it.cancel()
        }
        stopAnimation()
    }

    fun updateAdapter() {
        val items = ArrayList<Any>()
        var lastHeader: Int? = null
        // Tournaments in years 2019, 2019, 2020 give [2019, t1, t2, 2020, t3]; headers depend only
        // on the previous item, so an unsorted order such as 2019, 2020, 2019 yields three
        // headers.
        competitions.orEmpty().forEach { competition ->
            val header = competition.startDate!!.year
            if (lastHeader == null || (lastHeader != header)) {
                items.add(header)
                lastHeader = header
            }
            items.add(competition)
        }
        // The diff is computed before the shared list is cleared, because it needs both the old
        // and the new contents.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this.items, items, 2))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(adapter)
    }

    /**
     * Returns null when the file is unreadable, its expiry time has passed, or anything throws
     * while reading it.
     */
    private fun readCache(): List<Tournament>? {
        try {
            val file = File(cacheDir, COMPETITIONS_CACHE)
            if (file.canRead()) {
                ObjectInputStream(FileInputStream(file)).use {
                    val expires = it.readLong()
                    val now = System.currentTimeMillis()
                    if (expires > now) {
                        return it.readObject() as List<Tournament>
                    }
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    @Synchronized
    fun loadCompetitions() {
        competitions = readCache()
        // A cache hit is shown at once and no load job is started.
        if (competitions != null) {
            updateAdapter()
        } else {
            // Cancelling first leaves at most one load job running when loads are requested
            // repeatedly.
            cancelLoading()
            val animation = AnimationUtils.loadAnimation(this, R.anim.swinging_ball)
            imageView?.startAnimation(animation)
            animating = false
            loadJob = lifecycleScope.launch { LoadCompetitionsCoroutine(this@CompetitionListActivity)() }
        }
    }

    companion object {

        @JvmField
        val NO_FLAGS = 0

        private const val COMPETITIONS = "competitions"
        private const val COMPETITIONS_CACHE = "competitions.cache"

        // The cache stays valid for one day
        private const val CACHE_VALIDITY_MILLIS = 86400000L

        fun saveCache(activity: CompetitionListActivity, competitions: List<Tournament>) {
            val file = File(activity.cacheDir, COMPETITIONS_CACHE)
            try {
                ObjectOutputStream(FileOutputStream(file)).use {
                    // The expiry is written as an absolute time, so saving at 1,000 ms stores
                    // 86,401,000, and readCache accepts the file until that time.
                    it.writeLong(System.currentTimeMillis() + CACHE_VALIDITY_MILLIS)
                    it.writeObject(competitions)
                }
            } catch (e: Exception) {
            }
        }
    }
}
