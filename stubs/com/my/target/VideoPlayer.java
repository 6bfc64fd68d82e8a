// Stand-in for the myTarget ad SDK's video player contract (not the vendor's code): only what ExoVideoPlayer implements.
package com.my.target;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface VideoPlayer
{
	void play();
	void pause();
	void restart();
	void destroy();
	void suspendAudio();
	void seekTo(long position);
	void load(@NonNull Uri uri, @NonNull Context context);
	void attachView(@NonNull Uri uri, @NonNull PlayerView2 view);
	void setView(@Nullable PlayerView2 view);
	void setListener(@Nullable Listener listener);
	boolean isPlaying();
	boolean isPaused();
	boolean isPrepared();
	boolean isMuted();
	void mute();
	void unmute();
	void toggleMute();
	void lowerVolume();
	void setVolume(float volume);
	float getDuration();
	long getPosition();
	@Nullable Uri getUri();

	/** Told what the player does; times are in seconds. */
	interface Listener
	{
		void onLoadStarted();
		void onPlaying();
		void onPaused();
		void onResumed();
		void onStopped();
		void onStalled();
		void onVideoCompleted();
		void onProgressChanged(float position, float duration);
		void onVolumeChanged(float volume);
		void onError(@NonNull String message);
	}
}
