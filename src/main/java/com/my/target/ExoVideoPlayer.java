/*
 * Wraps an ExoPlayer SimpleExoPlayer behind the VideoPlayer interface and turns its callbacks into
 * Listener events plus two flags, prepared and paused. load or attachView builds a media source
 * and starts playback. onPlayerStateChanged then updates the flags as ExoPlayer reports buffering,
 * ready, idle and ended, and adds or removes the ProgressPoller on the shared TickHandler. The
 * poller reads position and duration from the same player on each tick to report progress and
 * detect stalls. Most player calls sit in catch-all blocks that log the message, and many of them
 * also forward it to the listener's onError.
 */
package com.my.target;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

public class ExoVideoPlayer implements Player.EventListener, VideoPlayer
{
	/**
	 * Scheduler created in the constructor; progressPoller is added to it and removed from it in
	 * onPlayerStateChanged and destroy.
	 */
	@NonNull
	public final TickHandler tickHandler;

	@NonNull
	public final SimpleExoPlayer player;
	@NonNull
	public final ProgressPoller progressPoller;

	@Nullable
	public Uri uri;
	@Nullable
	public Listener listener;
	@Nullable
	public MediaSource mediaSource;

	/**
	 * Set true on the first ready state with playWhenReady. Cleared on idle, ended, error and
	 * destroy. play and load check it to decide whether the source must be prepared again.
	 */
	public boolean prepared;
	/**
	 * Set when ExoPlayer reports ready with playWhenReady false. It only counts while prepared,
	 * because isPaused and isPlaying both require prepared.
	 */
	public boolean paused;

	public ExoVideoPlayer(@NonNull Context context)
	{
		tickHandler = TickHandler.create(200);
		player = new SimpleExoPlayer.Builder(context).build();
		// maxStalls is 1000 / 20 = 50, so onStalled fires on the 51st poll in a row where the
		// position has not moved.
		progressPoller = new ProgressPoller(1000 / 20, player);
		// Registering this instance routes ExoPlayer state changes and errors to
		// onPlayerStateChanged and onPlayerError.
		player.addListener(this);
	}

	public static ExoVideoPlayer create(@NonNull Context context)
	{
		return new ExoVideoPlayer(context);
	}

	@Override
	public void play()
	{
		try
		{
			// Once prepared, play only resumes. Otherwise it re-prepares the last loaded source
			// from its start position, and playback then begins only if the player's playWhenReady
			// flag is already true.
			if(prepared)
			{
				player.setPlayWhenReady(true);
			}
			else
			{
				MediaSource mediaSource = this.mediaSource;
				// If load was never called, mediaSource is null and play does nothing.
				if(mediaSource != null)
				{
					player.setMediaSource(mediaSource, true);
					player.prepare();
				}
			}
		}
		catch (Throwable t)
		{
			reportError(t);
		}
	}

	@Override
	public void seekTo(long position)
	{
		try
		{
			player.seekTo(position);
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
		}
	}

	@Override
	public void load(@NonNull Uri uri, @NonNull Context context)
	{
		this.uri = uri;
		Logger.log("Play video in ExoPlayer");
		// Reset so that a fresh load is not reported as paused.
		paused = false;
		Listener listener = this.listener;
		if(listener != null)
		{
			listener.onLoadStarted();
		}

		try
		{
			// A new source is built only when not prepared. While prepared, the uri is stored but
			// the current source keeps playing.
			if(!prepared)
			{
				mediaSource = MediaSourceFactory.create(uri, context);
				player.setMediaSource(mediaSource);
				player.prepare();
			}
			player.setPlayWhenReady(true);
		}
		catch (Throwable t)
		{
			String message = "ExoPlayer error: " + t.getMessage();
			Logger.log(message);
			if(this.listener != null)
			{
				this.listener.onError(message);
			}
		}
	}

	@Override
	public void attachView(@NonNull Uri uri, @NonNull PlayerView2 view)
	{
		// The view is bound before loading, and load uses the view's own context.
		setView(view);
		load(uri, view.getContext());
	}

	@Override
	public void setListener(@Nullable Listener listener)
	{
		this.listener = listener;
		// The poller shares the same listener, so progress and stall events reach the same
		// receiver. Passing null silences both.
		progressPoller.setListener(listener);
	}

	@Override
	public void setView(@Nullable PlayerView2 view)
	{
		try
		{
			if(view != null)
			{
				view.setExoPlayer(player);
			}
			else
			{
				// A null view detaches the player's video output from any texture view.
				player.setVideoTextureView(null);
			}
		}
		catch (Throwable t)
		{
			reportError(t);
		}
	}

	/**
	 * Common catch path: logs the prefixed message and passes the same text to listener.onError.
	 */
	public final void reportError(@NonNull Throwable t)
	{
		String message = "ExoPlayer error: " + t.getMessage();
		Logger.log(message);

		if(listener != null)
		{
			listener.onError(message);
		}
	}

	@Override
	public void pause()
	{
		// Ignored before the first ready state and while already paused. The paused flag is set
		// later by the ready callback, so isPaused stays false right after this call.
		if(!prepared || paused)
		{
			return;
		}

		try
		{
			player.setPlayWhenReady(false);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
	}

	@Override
	public boolean isPlaying()
	{
		return prepared && !paused;
	}

	@Override
	public void toggleMute()
	{
		float volume;
		try
		{
			// Only an exact 1 becomes 0. Any other volume, such as 0.2 from lowerVolume, becomes
			// 1.
			volume = player.getVolume() == 1f ? 0f : 1f;
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
			return;
		}
		setVolume(volume);
	}

	@Override
	public void destroy()
	{
		// prepared and the listener are cleared first, so a later idle callback finds nothing to
		// report. Any failure during teardown is ignored.
		uri = null;
		paused = false;
		prepared = false;
		listener = null;

		try
		{
			player.setVideoTextureView(null);
			player.stop();
			player.release();
			player.removeListener(this);
			// Stops polling the released player.
			tickHandler.removeTask(progressPoller);
		}
		catch (Throwable t)
		{

		}
	}

	@Override
	public void suspendAudio()
	{
		try
		{
			// stop(true) also resets the player. If it was prepared, the resulting idle state
			// triggers onStopped.
			player.stop(true);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
	}


	@Override
	public boolean isPaused()
	{
		return prepared && paused;
	}

	@Override
	public boolean isPrepared()
	{
		return prepared;
	}

	@Override
	public void restart()
	{
		try
		{
			player.seekTo(0L);
			player.setPlayWhenReady(true);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
	}

	@Override
	public boolean isMuted()
	{
		try
		{
			// Only an exact 0 counts as muted, so a lowered volume of 0.2 reports false. A failure
			// also returns false.
			return player.getVolume() == 0f;
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
		}
		return false;
	}

	@Override
	public void unmute()
	{
		try
		{
			player.setVolume(1f);
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
		}
		// The listener is told 1 even if setVolume threw.
		Listener listener = this.listener;
		if(listener != null)
		{
			listener.onVolumeChanged(1f);
		}
	}

	@Nullable
	@Override
	public Uri getUri()
	{
		return uri;
	}

	@Override
	public void lowerVolume()
	{
		try
		{
			// Unlike mute, unmute and setVolume, this does not notify the listener.
			player.setVolume(0.2f);
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
		}
	}

	@Override
	public float getDuration()
	{
		try
		{
			// Converts milliseconds to seconds, e.g. 15000 becomes 15.0.
			return player.getDuration() / 1000f;
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
		}
		return 0f;
	}

	@Override
	public long getPosition()
	{
		try
		{
			// Returns milliseconds, unlike getDuration, which returns seconds.
			return player.getCurrentPosition();
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
		}
		return 0;
	}

	@Override
	public void mute()
	{
		try
		{
			player.setVolume(0f);
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
		}
		Listener listener = this.listener;
		if(listener != null)
		{
			listener.onVolumeChanged(0f);
		}
	}

	@Override
	public void setVolume(float volume)
	{
		try
		{
			player.setVolume(volume);
		}
		catch (Throwable t)
		{
			Logger.log("ExoPlayer error: " + t.getMessage());
		}
		Listener listener = this.listener;
		if(listener != null)
		{
			listener.onVolumeChanged(volume);
		}
	}

	/**
	 * Clearing both flags makes the next play re-prepare the stored mediaSource. A null error
	 * still produces a message ending in "Unknown video error".
	 */
	public void onPlayerError(@Nullable ExoPlaybackException error)
	{
		paused = false;
		prepared = false;

		if(listener != null) {
			final String message = "ExoPlayer error: " + ((error != null) ? error.getMessage() : "Unknown video error");
			listener.onError(message);
		}
	}

	/**
	 * Reports playback progress to the listener and signals a stall when the
	 * position has not moved for more than {@code maxStalls} ticks.
	 */
	public static class ProgressPoller implements Runnable
	{
		public final int maxStalls;
		@NonNull
		public final SimpleExoPlayer player;

		/**
		 * Last reported position in seconds. It starts at 0, so a player still at 0 counts as
		 * stalled from the first tick.
		 */
		public float lastPosition;
		public int stallCount;
		@Nullable
		public Listener listener;

		public ProgressPoller(int maxStalls, @NonNull SimpleExoPlayer player)
		{
			this.maxStalls = maxStalls;
			this.player = player;
		}

		public void setListener(@Nullable Listener listener)
		{
			this.listener = listener;
		}

		@Override
		public void run()
		{
			float position;
			float duration;
			try
			{
				// Both values are converted from milliseconds to seconds, e.g. 2500 becomes 2.5.
				position = player.getCurrentPosition() / 1000f;
				duration = player.getDuration() / 1000f;
			}
			catch (Throwable t)
			{
				String message = "ExoPlayer error: " + t.getMessage();
				Logger.log(message);
				Listener listener = this.listener;
				if(listener != null)
				{
					listener.onError(message);
				}
				return;
			}

			// Exact float comparison: any movement at all counts as progress.
			if(lastPosition == position)
			{
				stallCount++;
			}
			else
			{
				Listener listener = this.listener;
				if(listener != null)
				{
					listener.onProgressChanged(position, duration);
				}
				lastPosition = position;
				// Any progress ends the current stall streak.
				if(stallCount > 0)
				{
					stallCount = 0;
				}
			}

			// With maxStalls 50, the 51st unchanged tick fires onStalled. The counter is then
			// reset, so onStalled fires again after another 51 unchanged ticks.
			if(stallCount > maxStalls)
			{
				Listener listener = this.listener;
				if(listener != null)
				{
					listener.onStalled();
				}
				stallCount = 0;
			}
		}
	}

	// region exoplayer methods
	@Override
	public void onAvailableCommandsChanged(Player.Commands availableCommands) {
		// The callbacks in this region only delegate to the interface defaults, apart from
		// onPlayerStateChanged and the empty repeat and shuffle handlers.
		Player.EventListener.super.onAvailableCommandsChanged(availableCommands);
	}

	@Override
	public void onEvents(Player player, Player.Events events) {
		Player.EventListener.super.onEvents(player, events);
	}

	@Override
	public void onIsLoadingChanged(boolean isLoading) {
		Player.EventListener.super.onIsLoadingChanged(isLoading);
	}

	@Override
	public void onIsPlayingChanged(boolean isPlaying) {
		Player.EventListener.super.onIsPlayingChanged(isPlaying);
	}

	@Deprecated
	@Override
	public void onLoadingChanged(boolean isLoading) {
		Player.EventListener.super.onLoadingChanged(isLoading);
	}

	@Override
	public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
		Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
	}

	@Override
	public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
		Player.EventListener.super.onMediaMetadataChanged(mediaMetadata);
	}

	@Override
	public void onPlayWhenReadyChanged(boolean playWhenReady, int reason)
	{
		Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
		Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
	}

	@Override
	public void onPlaybackStateChanged(int state) {
		Player.EventListener.super.onPlaybackStateChanged(state);
	}

	@Override
	public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
		Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
	}

	/**
	 * Branches that break fall through to removing the poller at the end. Branches that return
	 * leave it scheduled.
	 */
	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int state)
	{
		// States: 1 idle, 2 buffering, 3 ready, 4 ended
		switch (state)
		{
			// Reports full progress first, e.g. (15.0, 15.0), and then completion. The cleared
			// flags make a later play re-prepare.
			case 4:
			{
				paused = false;
				prepared = false;

				float duration = getDuration();
				Listener listener = this.listener;
				if(listener != null)
				{
					listener.onProgressChanged(duration, duration);
				}

				listener = this.listener;
				if(listener != null)
				{
					listener.onVideoCompleted();
				}
			}
			break;
			case 2:
			{
				// Buffering during the initial start schedules the poller early. Buffering after
				// prepared returns without touching the poller.
				if(playWhenReady && !prepared)
				{
					tickHandler.addTask(progressPoller);
				}
			}
			return;
			case 3:
			{
				if(playWhenReady)
				{
					Listener listener = this.listener;
					if(listener != null)
					{
						listener.onPlaying();
					}

					// The first ready state only marks prepared. A later ready state after a pause
					// also sends onResumed. onPlaying is sent on every ready state with
					// playWhenReady.
					if(!prepared)
					{
						prepared = true;
					}
					else if(paused)
					{
						paused = false;

						listener = this.listener;
						if(listener != null)
						{
							listener.onResumed();
						}
					}

					tickHandler.addTask(progressPoller);
					return;
				}
				else if(!paused)
				{
					paused = true;
					Listener listener = this.listener;
					if(listener != null)
					{
						listener.onPaused();
					}
				}
			}
			break;
			case 1:
			{
				// Idle reports onStopped only when playback had been prepared.
				if(prepared)
				{
					prepared = false;

					Listener listener = this.listener;
					if(listener != null)
					{
						listener.onStopped();
					}
				}
			}
			break;
			// Unknown states leave the poller as it is.
			default:
				return;
		}

		tickHandler.removeTask(progressPoller);
	}

	@Deprecated
	@Override
	public void onPositionDiscontinuity(int reason) {
		Player.EventListener.super.onPositionDiscontinuity(reason);
	}

	@Override
	public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
		Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
	}

	/**
	 * Repeat and shuffle changes are ignored.
	 */
	@Override
	public void onRepeatModeChanged(int repeatMode) {
	}

	@Deprecated
	@Override
	public void onSeekProcessed() {
		Player.EventListener.super.onSeekProcessed();
	}

	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

	}

	@Deprecated
	@Override
	public void onStaticMetadataChanged(List metadataList) {
		Player.EventListener.super.onStaticMetadataChanged(metadataList);
	}

	@Override
	public void onTimelineChanged(Timeline timeline, int reason) {
		Player.EventListener.super.onTimelineChanged(timeline, reason);
	}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
		Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
	}
	// endregion
}
