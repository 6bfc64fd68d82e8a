/*
 * Shows one day of a workout program, lets the user edit its exercise list, and then continues to
 * the preloading screen. The day and program id come from the extras that createIntent writes and
 * are passed to the view model. Two view model flows are observed: programState fills the header,
 * and dataState fills the list. Row callbacks, the drag helper and the swipe helper all call view
 * model suspend functions; the list then changes only when dataState emits again. The isDragging
 * and wasDeleted flags live on the view model, are written here, and decide how each list update
 * is applied. An interstitial may replace a plain finish on back or up, and a banner is placed
 * next to the Continue button.
 */
package weight.watcher.fitnesslose.customized.preview

import adcounter.AdDisplayCounter
import advertising.BannerAdFlow
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.interstitial.AdCallback
import app.interstitial.InterstitialController
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import stretching.fitness.app.music.MusicActivity
import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.databinding.ActivityPreviewBinding
import weight.watcher.fitnesslose.customized.details.PreviewDetailsFragment
import weight.watcher.fitnesslose.customized.insert.InsertFragment
import weight.watcher.fitnesslose.customized.preloading.PreloadingActivity
import weight.watcher.fitnesslose.customized.replace.ReplaceWorkoutFragment
import app.ui.passThrough
import app.ui.setInsetsListener
import app.workout.adapter.AddExerciseDelegate
import app.workout.adapter.ListRow
import app.workout.adapter.PreviewHeaderDelegate
import app.workout.adapter.WorkoutItemDelegate
import java.util.Locale
import java.util.UUID

@AndroidEntryPoint
class PreviewActivity : Hilt_PreviewActivity() {

    /**
     * Assigned at the start of onCreate; nothing may touch it before that.
     */
    lateinit var binding: ActivityPreviewBinding

    /**
     * Created only on launches that pass the counter check, so every later use first checks
     * isInitialized.
     */
    private lateinit var interstitialController: InterstitialController

    private val viewModel: PreviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // the interstitial is only prepared when the counter is a multiple of three
        if (AdDisplayCounter.count % 3 == 0) {
            // Hiding the ad finishes the activity. The ad is shown on back or up in place of
            // finishing, so the screen still closes afterwards.
            interstitialController = InterstitialController(this, "YOUR_INTERSTITIAL_AD_UNIT_ID")
            interstitialController.setCallback(object : AdCallback() {
                override fun onAdHidden() {
                    finish()
                }
            })
            interstitialController.load()
        }
        // The check reads the count before this increment, so launches that see 0, 3 or 6 prepare
        // the ad and launches that see 1, 2, 4 or 5 do not.
        AdDisplayCounter.count++

        // intent data
        val programDay = intent.getIntExtra(ARG_DAY, 0)
        // Missing extras fall back to day 0 and program 0L.
        val programId = intent.getLongExtra(ARG_PROGRAM, 0)
        // Runs before the flows below are collected, so the view model knows which day and program
        // to load.
        viewModel.initialize(programDay, programId)

        // Program detail
        viewModel.programState
            .onEach {
                ImageLoader.with(binding.previewHeaderImageView)
                    .asDrawable()
                    .load(it.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.previewHeaderImageView)
                // Both titles are upper-cased with the device locale.
                binding.toolbar.title = it.name.uppercase(Locale.getDefault())
                binding.titleView.text = it.name.uppercase(Locale.getDefault())
                binding.bodyView.text = it.description
            }
            .launchIn(lifecycleScope)

        // Predictive item animations are turned off for this list.
        val layoutManager = object : LinearLayoutManager(this@PreviewActivity, VERTICAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        // With change animations off, a row updated in place, such as a new sets count, is rebound
        // without a cross-fade.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = layoutManager

        // The row delegates are handed to the adapter below. Each dialog reads the day and program
        // from the intent again, and gets a random UUID tag so repeated opens never share a tag.
        val delegates = listOf(
            WorkoutItemDelegate(
                changeSetsListener = { workout, sign ->
                    lifecycleScope.launch { viewModel.addSets(workout, sign) }
                },
                changeRepeatListener = { workout, sign ->
                    lifecycleScope.launch { viewModel.addRepeat(workout, sign) }
                },
                replaceListener = { workout ->
                    ReplaceWorkoutFragment
                        .newInstance(
                            oldWorkoutId = workout.workout.id,
                            day = intent.getIntExtra(ARG_DAY, 0),
                            program = intent.getLongExtra(ARG_PROGRAM, 0)
                        )
                        .show(supportFragmentManager, UUID.randomUUID().toString())
                }, openListener = { workout ->
                    PreviewDetailsFragment
                        .newInstance(
                            workoutId = workout.workout.id,
                            day = intent.getIntExtra(ARG_DAY, 0),
                            program = intent.getLongExtra(ARG_PROGRAM, 0)
                        )
                        .show(supportFragmentManager, UUID.randomUUID().toString())
                }).createDelegate(),
            PreviewHeaderDelegate(
                resetListener = {
                    lifecycleScope.launch {
                        // The blocking view stays up while resetWorkouts suspends and is hidden
                        // after it returns.
                        binding.blockingView.isVisible = true
                        viewModel.resetWorkouts()
                        binding.blockingView.isVisible = false
                    }
                },
                editModelListener = {
                    viewModel.toggleEdit()
                }).buildDelegate(),
            AddExerciseDelegate(
                addListener = {
                    InsertFragment.newInstance(
                        day = intent.getIntExtra(ARG_DAY, 0),
                        program = intent.getLongExtra(ARG_PROGRAM, 0)
                    )
                        .show(supportFragmentManager, UUID.randomUUID().toString())
                }
            ).buildDelegate()
        )

        // consumes touches so the list underneath stays blocked while it is shown
        binding.blockingView.setOnClickListener {
        }

        // The toolbar moves down by the top inset and is padded by the side insets. The bottom bar
        // is lifted by the bottom inset plus a dimension. The list's bottom margin adds the bottom
        // bar's last measured height, so rows can scroll clear of it.
        binding.coordinatorView.setInsetsListener { _: View, insets: WindowInsetsCompat, _: Rect ->
            binding.toolbar.updateLayoutParams<MarginLayoutParams> {
                topMargin = insets.systemWindowInsetTop
            }
            binding.toolbar.setPadding(
                insets.systemWindowInsetLeft,
                binding.toolbar.paddingTop,
                insets.systemWindowInsetRight,
                binding.toolbar.paddingBottom
            )

            binding.bottomLayout.updateLayoutParams<MarginLayoutParams> {
                bottomMargin =
                    insets.systemWindowInsetBottom + resources.getDimensionPixelSize(R.dimen.c)
            }

            binding.recyclerView.updateLayoutParams<MarginLayoutParams> {
                bottomMargin = insets.systemWindowInsetBottom + binding.bottomLayout.measuredHeight
            }

            insets.passThrough()
        }

        // Stable ids let the animator match rows across updates. Workout rows use their workout
        // id, and the other two kinds use fixed constants, so at most one row of each of those
        // kinds can appear without a clash.
        val adapter = object : ListDelegationAdapter<List<ListRow>>(*delegates.toTypedArray()) {

            override fun getItemId(position: Int): Long {
                return when (items!![position]) {
                    is ListRow.WorkoutRow -> (items!![position] as ListRow.WorkoutRow).entity.workout.id.toLong()
                    is ListRow.SetsCountRow -> -3582
                    is ListRow.SpacerRow -> -3666
                }
            }
        }.apply { setHasStableIds(true) }

        // Dragging one workout over another asks the view model to swap them. A swipe from this
        // callback deletes the row.
        val itemTouchHelper = ItemTouchHelper(DragSwipeCallback(adapter,
            { source, target ->
                lifecycleScope.launch { viewModel.swapItems(source, target) }
            },
            { workout -> deleteWorkout(workout) })
        )
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        // The predicate gets an adapter position and allows the underlay only for workout rows
        // while edit mode is on.
        object : SwipeHelper(
            this@PreviewActivity,
            binding.recyclerView,
            {
                val item = adapter.items!![it]
                viewModel.isInEditMode() && item is ListRow.WorkoutRow
            }) {

            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {
                // Adds one button under the row. Tapping it deletes the workout at that position
                // and ignores any other row kind.
                underlayButtons.add(
                    UnderlayButton(
                        this@PreviewActivity,
                        getString(R.string.a),
                        0,
                        ContextCompat.getColor(this@PreviewActivity, R.color.a)
                    ) { adapterPosition ->
                        when (val item = adapter.items!![adapterPosition]) {
                            is ListRow.WorkoutRow -> deleteWorkout(item.entity)
                            else -> {}
                        }
                    }
                )
            }
        }.attachSwipe()

        // The adapter is attached after both touch helpers are set up.
        binding.recyclerView.adapter = adapter

        // Each emission replaces the whole list.
        viewModel.dataState
            .onEach {
                // diff list update
                val sourceList = adapter.items ?: emptyList()
                val target = it.toList()

                // The diff compares the old items with the new ones and detects moves. It runs
                // before the items are swapped, because sourceList is the old list.
                val result = DiffUtil.calculateDiff(PreviewDiffUtil(sourceList, target), true)
                // Items are replaced before dispatching, so rebinding reads the new rows.
                adapter.items = it.toList()

                // keep the scroll position across the update
                val position =
                    if (sourceList.isNotEmpty() && !viewModel.isDragging && !viewModel.wasDeleted) {
                        // The layout state is saved only when an older list exists and no drag or
                        // recent delete is under way. It is restored after dispatch, so an insert
                        // above the visible rows does not scroll the list.
                        layoutManager.onSaveInstanceState()
                    } else {
                        null
                    }

                if (!viewModel.isDragging && !viewModel.wasDeleted) {
                    // Outside drags and recent deletes, the diff animates inserts, removals and
                    // moves.
                    result.dispatchUpdatesTo(adapter)
                } else {
                    // During a drag or right after a delete, the whole list is rebound with no
                    // animations and the scroll position is not restored.
                    adapter.notifyDataSetChanged()
                }

                if (position != null && !viewModel.isDragging && !viewModel.wasDeleted) {
                    layoutManager.onRestoreInstanceState(position)
                }
                if (it.isNotEmpty()) {
                    // An empty emission leaves the progress bar showing.
                    binding.progressBar.isVisible = false
                }
            }
            .launchIn(lifecycleScope)

        binding.continueButton.setOnClickListener {
            // The next screen gets the same day and program, and this one finishes so back does
            // not return here.
            val intent = PreloadingActivity.createIntent(
                this@PreviewActivity,
                day = intent.getIntExtra(ARG_DAY, 0),
                program = intent.getLongExtra(ARG_PROGRAM, 0)
            )
            startActivity(intent)
            finish()
        }

        // Each emitted banner, or null, updates the bottom bar, which also holds the Continue
        // button.
        val ad = BannerAdFlow(this@PreviewActivity, "YOUR_BANNER_AD_UNIT_ID")
        ad.bannerFlow().onEach {
            // A banner emitted again (on refresh) is taken out of the container first; clearing the
            // whole container would also remove the Continue button.
            (it?.parent as? ViewGroup)?.removeView(it)

            // More than one child means an earlier banner is still attached, so every child but the
            // Continue button is removed before the new one is added.
            if (binding.bottomLayout.childCount > 1) {
                // Going from the last index down means each removal shifts only indices already
                // visited.
                for (i in binding.bottomLayout.childCount - 1 downTo 0) {
                    if (binding.bottomLayout.getChildAt(i) != binding.continueButton) {
                        binding.bottomLayout.removeViewAt(i)
                    }
                }
            }

            // The banner is added only if it is non-null and detached, so a view that is still
            // attached is never added twice.
            if (it != null && it.parent == null) {
                binding.bottomLayout.addView(it)
            }
        }.launchIn(lifecycleScope)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.a, menu)
        // The result of super is returned as is.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a controller that was created is destroyed.
        if (::interstitialController.isInitialized) {
            interstitialController.destroy()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // If the ad is ready, finishing waits for onAdHidden; otherwise up closes the
                // screen at once.
                if (::interstitialController.isInitialized && interstitialController.isReady()) {
                    interstitialController.show()
                } else {
                    finish()
                }
            }
            R.id.w -> {
                startActivity(Intent(this, MusicActivity::class.java))
            }
        }
        // The result of super is returned even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back follows the same rule as the up button.
        if (::interstitialController.isInitialized && interstitialController.isReady()) {
            interstitialController.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * wasDeleted stays true through the delete and for 500 ms after it. The dataState emissions it
     * causes in that window rebind the whole list and skip the scroll restore. The isActive checks
     * skip the reset once the scope is cancelled.
     */
    private fun deleteWorkout(workout: WorkoutDto) {
        lifecycleScope.launch {
            viewModel.wasDeleted = true
            viewModel.deleteWorkout(workout)

            if (currentCoroutineContext().isActive) {
                delay(500)
                if (currentCoroutineContext().isActive) {
                    viewModel.wasDeleted = false
                }
            }
        }
    }

    /**
     * This is an inner class, so it reads and writes the activity's viewModel, including
     * isDragging and edit mode.
     */
    inner class DragSwipeCallback(
        private val adapter: ListDelegationAdapter<List<ListRow>>,
        private val moveListener: (source: WorkoutDto, target: WorkoutDto) -> Unit,
        private val deleteListener: (workout: WorkoutDto) -> Unit
    ) : ItemTouchHelper.Callback() {

        override fun isLongPressDragEnabled(): Boolean = true

        /**
         * getMovementFlags passes no swipe directions, so the underlay delete comes from
         * SwipeHelper.
         */
        override fun isItemViewSwipeEnabled(): Boolean = true

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // A drop is allowed only between two workout rows, so header, count or spacer rows
            // never take part in a swap.
            return if (target.bindingAdapterPosition in 0..adapter.items!!.size && current.bindingAdapterPosition in 0..adapter.items!!.size) {
                val targetItem = adapter.items!![target.bindingAdapterPosition]
                val currentItem = adapter.items!![current.bindingAdapterPosition]
                return currentItem is ListRow.WorkoutRow && targetItem is ListRow.WorkoutRow
            } else {
                false
            }
        }

        override fun chooseDropTarget(
            selected: RecyclerView.ViewHolder,
            dropTargets: MutableList<RecyclerView.ViewHolder>,
            curX: Int,
            curY: Int
        ): RecyclerView.ViewHolder {
            // Picks the first candidate that is a workout row; if there is none, it takes the last
            // candidate.
            return dropTargets.firstOrNull { adapter.items!![it.bindingAdapterPosition] is ListRow.WorkoutRow }
                ?: dropTargets.last()
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val item = adapter.items!![viewHolder.bindingAdapterPosition]
            return when {
                // Up and down dragging is allowed only for workout rows while edit mode is on;
                // every other case gets no movement.
                viewModel.isInEditMode() && item is ListRow.WorkoutRow -> makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                )
                else -> makeMovementFlags(0, 0)
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Positions outside the list, or rows that are not workouts, reject the move. The
            // adapter itself is not reordered here; the rows change when dataState emits the
            // swapped list.
            if (target.bindingAdapterPosition !in 0 until adapter.items!!.size || viewHolder.bindingAdapterPosition !in 0 until adapter.items!!.size) {
                return false
            } else {
                val targetItem = adapter.items!![target.bindingAdapterPosition]
                val sourceItem = adapter.items!![viewHolder.bindingAdapterPosition]
                if (targetItem !is ListRow.WorkoutRow || sourceItem !is ListRow.WorkoutRow) {
                    return false
                } else {
                    moveListener(sourceItem.entity, targetItem.entity)
                }
            }
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Any drag or swipe sets isDragging until the gesture returns to idle; the dataState
            // collector reads this flag.
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_IDLE -> {
                    viewModel.isDragging = false
                }
                ItemTouchHelper.ACTION_STATE_SWIPE -> {
                    viewModel.isDragging = true
                }
                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    viewModel.isDragging = true
                }
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Only workout rows are deleted; any other row kind is ignored.
            when (val item = adapter.items!![viewHolder.bindingAdapterPosition]) {
                is ListRow.WorkoutRow -> deleteListener(item.entity)
                else -> {}
            }
        }
    }

    companion object {

        /**
         * These keys are shared by createIntent and every read of the extras in this activity.
         */
        private const val ARG_DAY = ":arg:day"
        private const val ARG_PROGRAM = ":arg:program"

        /**
         * Use this to start the screen, so that both extras are set under the keys onCreate reads.
         */
        fun createIntent(context: Context, day: Int, program: Long): Intent {
            return Intent(context, PreviewActivity::class.java)
                .putExtra(ARG_PROGRAM, program)
                .putExtra(ARG_DAY, day)
        }
    }
}
