// Stand-in for the Bukkit API's BukkitScheduler: runs tasks by the ticks of the stand-in server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private int lastId;
	private long tick;

	private class Task implements BukkitTask {
		final int id = ++lastId;
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long delay, long period) {
			this.runnable = runnable;
			this.period = period;
			this.due = tick + Math.max(delay, 1);
			tasks.add(this);
		}

		@Override
		public int getTaskId() {
			return id;
		}
	}

	/** Runs on the next tick. */
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return new Task(task, 1, -1);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return new Task(task, delay, period).getTaskId();
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(t -> t.id == taskId);
	}

	/** Stand-in only: runs one tick, with the tasks that are due. */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.due > tick || !tasks.contains(t)) continue;
			if (t.period > 0) t.due += t.period;
			else tasks.remove(t);
			t.runnable.run();
		}
	}
}
