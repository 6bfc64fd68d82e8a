/*
 * Shows a vertical list of daily workout rows built from a flow that the view model returns, drawn
 * through a delegation adapter that combines day, attempt, schedule, placeholder, header and
 * summary delegates. Each emission hides the progress bar, diffs the new list against the
 * adapter's current items, stores the new items and dispatches the changes. The attempt and
 * schedule rows are defined here. The schedule row holds a horizontal nested list whose scroll
 * offset is remembered per view holder. Row taps come back through didReceive, which works out a
 * program id and opens the preview screen.
 */
package weight.watcher.fitnesslose.ui.main.workout

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.daylist.ActionListener
import app.daylist.DailyWorkoutItem
import app.daylist.DayAction
import app.daylist.DayAdapterDelegate
import app.daylist.PlaceholderAdapter
import app.daylist.SummaryAdapterDelegate
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import util.Dimens
import com.bumptech.glide.Glide as ImageLoader
import app.ui.viewBinding
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.customized.preview.PreviewActivity
import weight.watcher.fitnesslose.databinding.FragmentDailyWorkoutBinding
import weight.watcher.fitnesslose.ui.main.workout.schedule.DailyScheduleAdapter

@AndroidEntryPoint
internal class DailyWorkoutFragment : Hilt_DailyWorkoutFragment(R.layout.fragment_daily_workout),
    ActionListener {

    private val binding by viewBinding(FragmentDailyWorkoutBinding::bind)

    private val viewModel: DailyWorkoutViewModel by viewModels()

    /**
     * Declared as a getter, so each read builds a new delegate. onViewCreated reads it once, so
     * each adapter gets its own instance.
     */
    private val attemptDelegate: AdapterDelegate<List<DailyWorkoutItem>>
        get() = adapterDelegate<DailyWorkoutItem.AttemptItem, DailyWorkoutItem>(
            R.layout.item_train_today,
            { item, _, _ -> item is DailyWorkoutItem.AttemptItem },
            { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
        ) {
            // These lookups run once when a view holder is created, and every later bind reuses
            // them.
            val startAttempt: MaterialButton = itemView.findViewById(R.id.buttonStartWorkout)
            val trainingName: TextView = itemView.findViewById(R.id.trainingNameLabel)
            val trainingStats: TextView = itemView.findViewById(R.id.minutesLabel)
            val preview = itemView.findViewById<ImageView>(R.id.preview)

            bind {
                val currentLocale = item.locale
                // Strings come from the item's locale object, not from the fragment's resources.
                // Spaces in the title become line breaks, so each word sits on its own line.
                val title = currentLocale.getString(R.string.button_start).replace(" ", "\n")
                val stats = currentLocale.getString(R.string.create_from_scratch)
                trainingName.text = title
                trainingStats.text = stats
                startAttempt.text = currentLocale.getString(R.string.start)
                ImageLoader.with(preview)
                    .asDrawable()
                    .load(R.drawable.ic_new_workout_bg)
                    .apply(RequestOptions())
                    .into(preview)
                // The button and the whole row share one listener, so tapping either sends
                // EmptyAction, which opens the test workout preview at day 0.
                val clickListener = View.OnClickListener {
                    didReceive(DayAction.EmptyAction)
                }
                startAttempt.setOnClickListener(clickListener)
                itemView.setOnClickListener(clickListener)
            }
        }

    /**
     * Also a getter, so the adapter built in onViewCreated gets a fresh delegate.
     */
    private val scheduleDelegate: AdapterDelegate<List<DailyWorkoutItem>>
        get() = adapterDelegate<DailyWorkoutItem.ScheduleItem, DailyWorkoutItem>(
            R.layout.item_schedule,
            { item, _, _ -> item is DailyWorkoutItem.ScheduleItem },
            { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
        ) {
            val recycler = itemView.findViewById<RecyclerView>(R.id.recycler)
            // Lives in this view holder's closure. It is captured when the holder detaches or is
            // recycled, and read on the next full bind.
            var savedScrollPosition = 0
            bind {
                val resultContext = itemView.context
                // Once a view holder's nested list has an adapter, decoration, layout manager and
                // fling listener, later binds swap in a schedule adapter with the current data and
                // return early, keeping the layout manager and scroll state instead of rebuilding them.
                if (recycler.adapter != null && recycler.itemDecorationCount != 0 && recycler.layoutManager != null && recycler.onFlingListener != null
                ) {
                    // already bound
                    recycler.swapAdapter(
                        DailyScheduleAdapter(
                            localeRepository = item.state,
                            daysSet = item.content,
                            completed = item.progress,
                            actionInterface = this@DailyWorkoutFragment
                        ),
                        false
                    )
                    return@bind
                }
                // Animations are off so that swapping adapters on a rebind does not animate the
                // nested row.
                recycler.itemAnimator = null
                recycler.layoutAnimation = null

                recycler.layoutManager =
                    object : LinearLayoutManager(resultContext, RecyclerView.HORIZONTAL, false) {
                        override fun supportsPredictiveItemAnimations(): Boolean {
                            // This will disable predictive animations
                            return false
                        }
                    }
                recycler.setHasFixedSize(true)

                // A LinearSnapHelper installs an OnFlingListener, and attaching a second one
                // throws. The listener is also one of the "already bound" checks above.
                if (recycler.onFlingListener == null) {
                    LinearSnapHelper().attachToRecyclerView(recycler)
                }
                recycler.adapter = DailyScheduleAdapter(
                    localeRepository = item.state,
                    daysSet = item.content,
                    completed = item.progress,
                    actionInterface = this@DailyWorkoutFragment
                )

                // Zero means there is no saved offset, either on a first bind or with the list at
                // its start, so the list jumps to item.day instead.
                if (savedScrollPosition == 0) {
                    val progress = item.day

                    // Example: with 7 days and day = 2, the list scrolls to position 3 once it has
                    // been laid out. A null day or an out-of-range day leaves it at the start.
                    if (progress != null && progress < item.content.size) {
                        if (recycler.viewTreeObserver.isAlive) {
                            recycler.viewTreeObserver
                                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // wait until the layout is measured, otherwise the scroll has no effect
                                        if (recycler.measuredWidth > 0 && recycler.measuredHeight > 0) {
                                            // The listener removes itself after the first measured
                                            // layout, so the jump happens only once.
                                            recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                            recycler.scrollToPosition(progress + 1)
                                        }
                                    }
                                })
                        }
                    }
                } else {
                    // The new layout manager starts at offset 0, so scrolling by the saved pixel
                    // offset over 50 ms with deceleration returns the row to where it was.
                    recycler.smoothScrollBy(
                        savedScrollPosition, 0,
                        DecelerateInterpolator(), 50
                    )
                }
            }
            onViewDetachedFromWindow {
                // The horizontal offset is in pixels, which is the unit smoothScrollBy takes on
                // the next bind.
                savedScrollPosition = recycler.computeHorizontalScrollOffset()
            }
            onViewRecycled {
                savedScrollPosition = recycler.computeHorizontalScrollOffset()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Change animations are off so that in-place updates from the diff do not crossfade
            // the rows.
            recyclerView.itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            val dayDelegate: AdapterDelegate<List<DailyWorkoutItem>> = DayAdapterDelegate(this@DailyWorkoutFragment).createDelegate()

            val adapter = ListDelegationAdapter(
                dayDelegate,
                attemptDelegate,
                scheduleDelegate,
                PlaceholderAdapter().createDelegate(),
                SummaryAdapterDelegate().createHeaderDelegate(),
                SummaryAdapterDelegate().createSummaryDelegate()
            )

            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Read once when the decoration is created.
                private val DAYS_ITEM_MARGIN = requireContext().resources.getDimensionPixelSize(R.dimen.itemDayMargin)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Example: for items [header, day, day], position 1 gets an 8dp top, position
                    // 2 gets the day margin on top, and the last item gets an 8dp bottom.
                    val position: Int = parent.getChildAdapterPosition(view)
                    if (position == RecyclerView.NO_POSITION) return

                    // Returns early when the position is past the current list, so the index below
                    // cannot go out of range.
                    if (position >= adapter.items.orEmpty().size) return
                    val item = adapter.items.orEmpty()[position]
                    // Only a day item at position 1 gets the smaller 8dp top. Every other day item
                    // uses the dimension resource.
                    if (position == 1 && item is DailyWorkoutItem.DayItem) {
                        outRect.top = Dimens.dpToPx(8)
                    } else if (item is DailyWorkoutItem.DayItem) {
                        outRect.top = DAYS_ITEM_MARGIN
                    }
                    if (position == adapter.items.orEmpty().size - 1) {
                        outRect.bottom = Dimens.dpToPx(8)
                    }
                }
            })

            recyclerView.adapter = adapter

            // Collected in the view lifecycle scope, so the collection stops when the view is
            // destroyed and restarts with the next onViewCreated.
            viewModel.getData(requireActivity()).onEach { new ->

                if (progressBar.visibility != View.GONE) {
                    progressBar.visibility = View.GONE
                }

                // Items are null before the first emission, so the first diff runs against an
                // empty list and reports every row as an insertion.
                val old = adapter.items ?: emptyList()

                val callback = DailyWorkoutDiffUtil(old, new.toList())
                // The diff is computed against the old list before the items are replaced. Passing
                // true also reports moved rows.
                val diffResult = DiffUtil.calculateDiff(callback, true)
                // The new items must be stored before dispatching, because the notifications
                // trigger binds that read adapter.items.
                adapter.items = new

                diffResult.dispatchUpdatesTo(adapter)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun didReceive(action: DayAction) {
        when (action) {
            // Runs in the view lifecycle scope, so the launch is cancelled if the view is
            // destroyed before the intent is started.
            DayAction.EmptyAction -> viewLifecycleOwner.lifecycleScope.launch {
                val intent = PreviewActivity.createIntent(
                    requireActivity(),
                    day = 0,
                    program = viewModel.getProgram(ProgramType.TEST_WORKOUT).toLong()
                )
                ContextCompat.startActivity(requireActivity(), intent, Bundle())
            }
            is DayAction.LaunchProgram -> viewLifecycleOwner.lifecycleScope.launch {
                // A null program falls back to the user's program id from the view model.
                val program = action.program
                val intent = PreviewActivity.createIntent(
                    requireActivity(),
                    day = action.day,
                    program = (program ?: viewModel.getUserProgramId()).toLong()
                )
                ContextCompat.startActivity(requireActivity(), intent, Bundle())
            }
        }
    }
}
