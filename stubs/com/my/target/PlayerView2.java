// Stand-in for the myTarget ad SDK's video view (not the vendor's code): a TextureView that shows a player's picture.
package com.my.target;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView2 extends TextureView
{
	public PlayerView2(@NonNull Context context)
	{
		super(context);
	}

	public void setExoPlayer(@NonNull SimpleExoPlayer player)
	{
		player.setVideoTextureView(this);
	}
}
