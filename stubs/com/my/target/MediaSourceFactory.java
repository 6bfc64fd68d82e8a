// Stand-in for the myTarget ad SDK's media source factory (not the vendor's code): a progressive (plain file) source.
package com.my.target;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class MediaSourceFactory
{
	@NonNull
	public static MediaSource create(@NonNull Uri uri, @NonNull Context context)
	{
		return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, "myTarget"))
				.createMediaSource(MediaItem.fromUri(uri));
	}
}
