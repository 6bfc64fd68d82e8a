// Stand-in for the myTarget ad SDK's logger (not the vendor's code): writes to logcat.
package com.my.target;

import android.util.Log;

public final class Logger
{
	public static void log(String message)
	{
		Log.d("myTarget", message);
	}
}
