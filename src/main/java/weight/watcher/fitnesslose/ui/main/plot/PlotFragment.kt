/*
 * Shows weight history as a line chart with range tabs, above a list of weight records drawn as
 * one rounded card, and opens a weight-editing dialog when the list asks for a change.
 * onViewCreated wires it all: the list takes weights from the view model, while chart data and the
 * selected range are combined and turned into entries and an x-axis formatter, then applied to the
 * chart in timed steps. preparePlot sets fixed styling once before that stream starts, and
 * setupPlot swaps in new data on each emission. Selecting a tab writes the range back to the view
 * model, which feeds the combined stream again.
 */
package weight.watcher.fitnesslose.ui.main.plot

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.tabs.TabLayout
import app.core.WeightUnits
import app.profile.MetricsSystem
import app.ui.viewBinding
import app.weight.chart.ChartData
import app.weight.chart.ChartRange as PlotMode
import app.weight.chart.WeightEvent
import app.weight.chart.WeightEventListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale
import java.util.Optional
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import util.Dimens
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.FragmentPlotBinding
import weight.watcher.fitnesslose.ui.main.plot.change.ChangeWeightFragment

class PlotFragment : Hilt_PlotFragment(R.layout.fragment_plot), WeightEventListener {

  private val viewModel by viewModels<PlotViewModel>()
  private val binding by viewBinding(FragmentPlotBinding::bind)
  /**
   * Built on first use with the fragment itself, which implements WeightEventListener, passed to
   * the adapter.
   */
  private val adapter by lazy { PlotAdapter(this) }

  /**
   * Styling applied once from onViewCreated before any data arrives; setupPlot and the range
   * stream later change only data, formatters, visible range and description.
   */
  private fun preparePlot() = with(binding.lineChart) {
    setNoDataText(getString(R.string.weight_data_not_avalaible))
    setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.line_color_primary))
    setNoDataTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.ptsans))
    xAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.ptsans_bold)
    xAxis.textSize = 9.5f
    xAxis.textColor = Color.BLACK
    xAxis.granularity = 1f
    xAxis.setDrawAxisLine(true)
    xAxis.setDrawGridLines(true)
    xAxis.gridColor = Color.parseColor("#dddddd")
    xAxis.axisLineColor = Color.parseColor("#dddddd")
    // Both dash intervals are 2dp (dash and gap equal), with the pattern shifted by a 0.6dp phase.
    xAxis.setGridDashedLine(DashPathEffect(FloatArray(2) { Dimens.dpToPx(2f) }, Dimens.dpToPx(0.6f)))
    xAxis.gridLineWidth = Dimens.dpToPx(0.25f)
    xAxis.axisLineWidth = Dimens.dpToPx(0.25f)
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    axisLeft.typeface = ResourcesCompat.getFont(requireContext(), R.font.ptsans_light)
    axisRight.typeface = ResourcesCompat.getFont(requireContext(), R.font.ptsans_bold)
    // Values are read off the right axis only; the left axis is disabled just below, so its font,
    // colour and size settings have no visible effect while it stays off.
    axisRight.isEnabled = true

    axisLeft.isEnabled = false
    axisLeft.textColor = Color.BLACK
    axisLeft.textSize = 9.5f
    axisRight.axisLineColor = Color.parseColor("#dddddd")
    axisRight.gridColor = Color.parseColor("#dddddd")
    axisRight.setDrawAxisLine(false)
    // This second assignment overrides the black x-axis text colour set earlier in this method.
    xAxis.textColor = Color.parseColor("#cccccc")
    axisRight.textColor = Color.parseColor("#cccccc")
    axisRight.axisLineWidth = Dimens.dpToPx(0.7f)

    legend.formSize = 3f
    legend.isEnabled = false
    legend.typeface = ResourcesCompat.getFont(requireContext(), R.font.ptsans_light)
    legend.form = Legend.LegendForm.CIRCLE
    legend.textColor = Color.BLACK
  }

  /**
   * Replaces the chart's data with a single line built from the given entries. X-axis labels come
   * from the range-specific formatter carried in chartData, while point labels are both turned off
   * and given an empty formatter.
   */
  private fun setupPlot(chartData: ChartData) {
    val context = requireContext()
    val data = chartData.entries
    val set = LineDataSet(data, getString(R.string.weight))
    set.setDrawIcons(false)
    // draw selection line as dashed
    set.enableDashedHighlightLine(10f, 5f, 0f)
    set.color = ContextCompat.getColor(context, R.color.line_color_primary)
    set.setCircleColor(ContextCompat.getColor(context, R.color.line_color_primary))
    set.lineWidth = Dimens.dpToPx(0.3f)
    set.circleRadius = Dimens.dpToPx(1.2f)
    set.circleHoleRadius = Dimens.dpToPx(0.8f)
    set.setDrawCircleHole(true)
    set.valueTextSize = 9f
    set.valueTypeface = ResourcesCompat.getFont(context, R.font.ptsans)
    set.setDrawValues(false)

    // set the filled area
    set.fillDrawable = ColorDrawable(
      ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.line_color_primary), 50)
    )
    set.formLineWidth = 1f
    set.valueTextColor = Color.BLACK
    set.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
    set.formSize = 15f
    set.highLightColor = ContextCompat.getColor(requireContext(), R.color.line_color_primary)


    val dataSets = ArrayList<ILineDataSet>()
    dataSets.add(set)

    val lineData = LineData(dataSets)
    val formatter = object : ValueFormatter() {
      override fun getFormattedValue(value: Float): String {
        // Delegates to the formatter built for the current range, so labels follow the selected
        // tab.
        return chartData.plotValueFormatter.format(value)
      }
    }

    val emptyValueFormatter = object : ValueFormatter() {
      override fun getFormattedValue(value: Float): String {
        return ""
      }
    }
    binding.lineChart.xAxis.valueFormatter = formatter
    set.valueFormatter = emptyValueFormatter
    binding.lineChart.data = lineData
    // Triggers a redraw so the new data appears without waiting for another layout pass.
    binding.lineChart.invalidate()
  }

  /**
   * Only ChangeWeight is handled; every other event is ignored. Each dialog gets a random tag, so
   * repeated requests for the same date add separate dialogs instead of reusing one.
   */
  override fun didReceive(action: WeightEvent) {
    when (action) {
      is WeightEvent.ChangeWeight -> {
        ChangeWeightFragment.newInstance(action.forDate)
          .show(childFragmentManager, UUID.randomUUID().toString())
      }
      else -> {}
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Change animations are off, so items whose contents are updated are not cross-faded.
    binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
      supportsChangeAnimations = false
    }
    binding.recyclerView.layoutManager =
      LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

      private val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
      private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(requireContext(), R.color.home_background)
        style = Paint.Style.FILL
      }
      private val roundRectSize =
        requireContext().resources.getDimensionPixelSize(R.dimen.round_rect_size).toFloat()
      private val defaultMarginSize =
        requireContext().resources.getDimensionPixelSize(R.dimen.default_margin_sixteen)

      private val shadowColor: Int =
        ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark), 50)

      // Every item gets 24dp side insets; only the first gains 20dp on top and only the last 16dp
      // on the bottom. With a single item it matches the first branch, so no bottom inset is
      // added.
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.left = Dimens.dpToPxInt(24)
        outRect.right = Dimens.dpToPxInt(24)

        val pos = parent.getChildAdapterPosition(view)
        when (pos) {
          0 -> {
            outRect.top = Dimens.dpToPxInt(20)
          }
          parent.adapter!!.itemCount - 1 -> {
            outRect.bottom = Dimens.dpToPxInt(16)
          }
        }
      }

      // Draws a background behind each visible child so the list looks like one card: the first
      // child's shape has rounded top corners, the last has rounded bottom corners, others are
      // plain rectangles. A second pass then draws dividers between neighbours.
      override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        canvas.save()

        // draw the card background beneath the children
        for (index in 0 until parent.childCount) {
          val child = parent.getChildAt(index)
          val decorationBounds = Rect().also {
            parent.getDecoratedBoundsWithMargins(child, it)
          }
          // The card is inset by defaultMarginSize on both sides within the decorated bounds,
          // which already include the 24dp offsets.
          decorationBounds.left += defaultMarginSize
          decorationBounds.right -= defaultMarginSize

          val pos = parent.getChildAdapterPosition(child)

          with(shadowPaint) {
            // The shadow layer uses a 12px blur, offset 7px right and down, in the
            // semi-transparent shadow colour.
            setShadowLayer(12f, 7f, 7f, shadowColor)
          }

          // A child being removed can report no adapter position (-1) and then falls to the plain
          // rectangle branch.
          when (pos) {
            //first element
            0 -> {
              val path = Path()
              decorationBounds.top += defaultMarginSize

              // The eight radii are x/y pairs for top-left, top-right, bottom-right and
              // bottom-left, so only the top corners are rounded.
              path.addRoundRect(
                RectF(decorationBounds),
                floatArrayOf(
                  roundRectSize, roundRectSize,
                  roundRectSize, roundRectSize,
                  0f, 0f,
                  0f, 0f
                ),
                Path.Direction.CW
              )

              canvas.drawPath(path, shadowPaint)
            }

            parent.adapter!!.itemCount - 1 -> {
              val path = Path()
              decorationBounds.bottom -= defaultMarginSize
              path.addRoundRect(
                RectF(decorationBounds),
                floatArrayOf(
                  0f, 0f,
                  0f, 0f,
                  roundRectSize, roundRectSize,
                  roundRectSize, roundRectSize
                ),
                Path.Direction.CW
              )

              canvas.drawPath(path, shadowPaint)
            }

            else -> {
              canvas.drawRect(decorationBounds, shadowPaint)
            }
          }
        }
        canvas.restore()
        canvas.save()
        // draw the dividers between the children
        for (index in 0 until parent.childCount - 1) {

          val child = parent.getChildAt(index)
          val decorationBounds = Rect().also {
            parent.getDecoratedBoundsWithMargins(child, it)
          }
          decorationBounds.left += defaultMarginSize
          decorationBounds.right -= defaultMarginSize
          // Adding translationY keeps the divider attached to a child that is moving during an
          // item animation.
          val position = decorationBounds.bottom + child.translationY.roundToInt()
          val top = position - divider!!.intrinsicHeight
          // The divider is inset by defaultMarginSize again on each side, so it is narrower than
          // the card background.
          divider.setBounds(
            decorationBounds.left + defaultMarginSize,
            top,
            decorationBounds.right - defaultMarginSize,
            position
          )
          divider.draw(canvas)
        }
        canvas.restore()
      }
    })
    binding.recyclerView.adapter = adapter

    // Each weights emission replaces the list contents on the main thread; errors are passed to an
    // empty handler.
    disposable += viewModel.weightsSubject
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(adapter::submitList) {}

    preparePlot()
    // Emits whenever either the chart data or the plot range changes, once both have produced a
    // value. Each pair is turned into entries and a label formatter by the range itself, inside a
    // computation-thread observable, before the chart is touched on the main thread.
    disposable += Observables.combineLatest(viewModel.chartsSubject, viewModel.plotModeSubject)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.computation())
      .flatMap { weightsAndRange ->
        Observable.create<Pair<ChartData, PlotMode>> { emitter ->
          val entries = weightsAndRange.second.createEntries(weightsAndRange.first)
          val formatter = weightsAndRange.second.createFormatter(weightsAndRange.first, entries)

          val chartData = ChartData(entries, formatter)
          emitter.onNext(Pair(chartData, weightsAndRange.second))
          emitter.onComplete()
        }
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
      }
      .flatMap {
        // The chart gets its new data first; the 30ms delay lets that settle before the visible
        // range is set in the next step.
        setupPlot(it.first)
        Observable.just(it).delay(30, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      }
      .flatMap {
        // Visible x range limits come from the selected range, so switching tabs changes how much
        // of the x axis fits on screen.
        binding.lineChart.setVisibleXRange(it.second.visibleMin, it.second.visibleMax)
        val chartDescription = Description().apply {
          text = getString(it.second.description)
            .lowercase(Locale.getDefault())
          typeface = ResourcesCompat.getFont(requireContext(), R.font.ptsans_bold)
          textColor = Color.parseColor("#cccccc")
          textSize = 9.5f
          xOffset = Dimens.dpToPx(1.4f)
          yOffset = Dimens.dpToPx(1.4f)
        }
        binding.lineChart.description = chartDescription
        // The last entry, or an empty Optional when there are no entries, is passed on after
        // another 120ms so the zoom below runs after the range and description changes.
        Observable.just(
          Optional.ofNullable(it.first.entries.lastOrNull())
        ).delay(
          120,
          TimeUnit.MILLISECONDS,
          AndroidSchedulers.mainThread()
        )
      }
      .subscribe({
        if (it.isPresent) {
          val last = it.get()
          // Scale factors of 1 keep the zoom level, using the newest point on the right axis as
          // the reference.
          binding.lineChart.zoom(
            1f,
            1f,
            last.x,
            last.y,
            YAxis.AxisDependency.RIGHT
          )
        }
      }, {
        Log.e("PlotFragment", "Chart update failed", it)
      })

    // A new right-axis formatter is installed on each metrics emission and captures that system,
    // so labels follow the current unit choice.
    disposable += viewModel.metricsSubject
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ metrics ->
        binding.lineChart.axisRight.valueFormatter = object : ValueFormatter() {
          override fun getFormattedValue(value: Float): String {
            // Values are rounded to whole numbers, e.g. 72.6 becomes 73 followed by the unit text.
            // They are kilograms, shown in pounds for imperial.
            return String.format(
              Locale.getDefault(),
              "%d %s",
              if (metrics == MetricsSystem.IMPERIAL) WeightUnits.kgToPounds(value.roundToInt()) else value.roundToInt(),
              getString(metrics.unitRes)
            )
          }
        }
      }) {}

    // One tab per range, in this order; the tab whose range equals the current plotModeSubject
    // value is added as selected, and the range is kept in the tag for the listener.
    listOf(
      PlotMode.HourRange,
      PlotMode.WeekRange,
      PlotMode.MonthRange,
      PlotMode.YearRange
    ).forEach {
      val tab = binding.tabLayout.newTab()
      binding.tabLayout.addTab(tab, it == viewModel.plotModeSubject.value)
      tab.setText(it.plotTitle)
      tab.tag = it
    }
    // Added after the tabs so the initial selection above does not push a duplicate value into
    // plotModeSubject.
    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // Feeds the chosen range into the combined stream above, which rebuilds the chart for it.
        viewModel.plotModeSubject.onNext(tab!!.tag as PlotMode)
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {

      }

      override fun onTabReselected(tab: TabLayout.Tab?) {

      }
    })
  }
}
