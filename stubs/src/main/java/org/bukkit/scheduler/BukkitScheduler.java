// Stand-in for Bukkit's BukkitScheduler: repeating tasks that run as server ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long now;

    private static final class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    void schedule(Runnable task, long delay, long period) {
        tasks.add(new Task(task, now + Math.max(delay, 1), Math.max(period, 1)));
    }

    void cancel(Runnable runnable) {
        // An unscheduled runnable is silently ignored here; Bukkit's BukkitRunnable.cancel throws
        // IllegalStateException when the task was never scheduled.
        tasks.removeIf(task -> task.runnable == runnable);
    }

    // One server tick: every task that is due runs
    public void tick() {
        now++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= now) {
                task.next += task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    Bukkit.getServer().print("A task failed: " + e);
                }
            }
        }
    }
}
