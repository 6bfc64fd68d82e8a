/*
 * Shows an exercise as a poster image, a download progress bar or a video player, switched by
 * setNewStatus from a MediaState. setup inflates the player layout and stacks it with an image
 * view and a bottom progress indicator, keeping the player layout on top. The player surface is
 * transparent, so the image below shows through. The show methods toggle these children's
 * visibility, and releasePlayer stops and detaches the player.
 */
package weight.watcher.base.views

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.workout.media.MediaState
import weight.watcher.base.R

class WorkoutVideoWidget : FrameLayout {

    /**
     * Last state passed to setNewStatus; only that method sets it.
     */
    var widgetStatus: MediaState? = null
        private set
    /**
     * Set only by showPoster; until then each showDownloading call loads the image again.
     */
    private var posterLoaded: Boolean = false
    private lateinit var exoPlayerView: PlayerView

    /**
     * Read from the keepExerciseImage attribute; when true the image stays visible while video
     * plays.
     */
    private var keepExerciseImage: Boolean = false

    private val exerciseImage: ImageView by lazy { ImageView(context) }
    private val progressIndicator = LinearProgressIndicator(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(attrs)
    }

    fun setup(attrs: AttributeSet?) {
        val mainView = LayoutInflater.from(context).inflate(R.layout.workout_video_player, null, false) as FrameLayout

        context.obtainStyledAttributes(attrs, R.styleable.WorkoutVideoWidget, 0, R.style.DefaultVideoWidget).apply {
            // The current false value is the default when neither the attributes nor
            // DefaultVideoWidget set it.
            keepExerciseImage = this.getBoolean(R.styleable.WorkoutVideoWidget_keepExerciseImage, keepExerciseImage)
            recycle()
        }
        exoPlayerView = mainView.findViewById(R.id.playerView)!!

        (exoPlayerView.videoSurfaceView as? SurfaceView)?.apply {
            holder.setFormat(PixelFormat.TRANSLUCENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        if (keepExerciseImage) {
            exerciseImage.visibility = View.VISIBLE
        }

        exoPlayerView.apply {
            // Keeping content on reset and a transparent shutter avoid a solid block over the
            // image; the player starts invisible until showPlayer.
            setKeepContentOnPlayerReset(true)
            setShutterBackgroundColor(Color.TRANSPARENT)
            visibility = View.INVISIBLE
        }

        addView(mainView)
        exoPlayerView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        addView(exerciseImage)
        exerciseImage.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if (context.resources.getBoolean(R.bool.exercise_image_fit_xy)) {
            exerciseImage.scaleType = ImageView.ScaleType.FIT_XY
        }
        else {
            exerciseImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        addView(progressIndicator)

        progressIndicator.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        }
        // Matches the 10000 scale used in setDownloadProgress.
        progressIndicator.max = 10000

        // Moves the player layout above the image and the indicator, which were added after it.
        bringChildToFront(mainView)
    }

    fun loadExerciseImage(image: String?) {
        if (exerciseImage.visibility != View.VISIBLE) {
            exerciseImage.visibility = View.VISIBLE
        }

        Glide.with(this).asDrawable()
            .load(image)
            .apply(RequestOptions().centerCrop())
            .into(exerciseImage)
    }


    fun showPlayer(player: SimpleExoPlayer?) {
        progressIndicator.visibility = View.GONE

        if (!keepExerciseImage) {
            exerciseImage.visibility = View.GONE
        }

        exoPlayerView.visibility = View.VISIBLE

        // Any exception here is caught and dropped, leaving the visibility changes above in place.
        try {
            exoPlayerView.player = player
            // The controller is hidden now and again each time it becomes visible, so playback
            // controls never stay on screen.
            exoPlayerView.hideController()

            exoPlayerView.setControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE) {
                    exoPlayerView.hideController()
                }
            }
        }
        catch (ex: Exception) {
        }
    }


    fun showDownloading(image: String?, downloadProgress: Float) {
        if (!posterLoaded) {
            loadExerciseImage(image)
        }

        progressIndicator.visibility = View.VISIBLE
        setDownloadProgress(downloadProgress)
    }


    fun showPoster(image: String?) {
        // If the image was hidden it is only shown and the indicator keeps its visibility; if it
        // was already showing, as during a download, the indicator is hidden instead.
        if (exerciseImage.visibility != View.VISIBLE) {
            exerciseImage.visibility = View.VISIBLE
        }
        else {
            progressIndicator.visibility = View.INVISIBLE
        }

        // INVISIBLE keeps the player's layout space, unlike GONE.
        if (exoPlayerView.visibility != View.INVISIBLE) {
            exoPlayerView.visibility = View.INVISIBLE
        }

        Glide.with(this).asDrawable()
            .load(image)
            .apply(RequestOptions().centerCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(exerciseImage)

        posterLoaded = true
    }

    fun releasePlayer() {
        // Stops playback before releasing and detaching the player; exceptions are ignored and
        // widgetStatus is left unchanged.
        try {
            exoPlayerView.player?.playWhenReady = false
            exoPlayerView.player?.release()
            exoPlayerView.player = null
        }
        catch (ex: Exception) {

        }
    }

    fun setNewStatus(widgetStatus: MediaState) {
        this.widgetStatus = widgetStatus

        when (widgetStatus) {
            is MediaState.Image -> showPoster(widgetStatus.image)
            is MediaState.Video -> showPlayer(widgetStatus.player)
            is MediaState.Loading -> showDownloading(widgetStatus.image, widgetStatus.progress)
        }
    }


    // progress is a fraction in [0, 1], scaled to the indicator's max of 10000
    fun setDownloadProgress(progress: Float) {
        // E.g. 0.25 becomes 2500 and the bar animates to it; toInt truncates any remainder.
        progressIndicator.setProgressCompat((progress * 10000f).toInt(), true)
    }
}
