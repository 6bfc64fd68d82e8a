// Stand-in for the myTarget ad SDK's tick handler (not the vendor's code): runs the added tasks on the main thread once every period.
package com.my.target;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TickHandler implements Runnable
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Set<Runnable> tasks = new LinkedHashSet<>();
	private final int periodMs;

	private TickHandler(int periodMs)
	{
		this.periodMs = periodMs;
	}

	@NonNull
	public static TickHandler create(int periodMs)
	{
		return new TickHandler(periodMs);
	}

	public void addTask(@NonNull Runnable task)
	{
		if(tasks.add(task) && tasks.size() == 1)
		{
			schedule();
		}
	}

	public void removeTask(@NonNull Runnable task)
	{
		if(tasks.remove(task) && tasks.isEmpty())
		{
			handler.removeCallbacks(this);
		}
	}

	@Override
	public void run()
	{
		// A task may add or remove tasks while it runs.
		for(Runnable task : new ArrayList<>(tasks))
		{
			task.run();
		}
		if(!tasks.isEmpty())
		{
			schedule();
		}
	}

	private void schedule()
	{
		handler.removeCallbacks(this);
		handler.postDelayed(this, periodMs);
	}
}
