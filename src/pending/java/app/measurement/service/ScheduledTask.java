/*
 * Runs execute() after a delay by posting one reusable runnable to a shared main-looper Handler.
 * Every schedule call cancels any pending post first, so at most one run per task is queued.
 * lastScheduledTime holds when the current post was made, and 0 when nothing is scheduled.
 */
package app.measurement.service;

import android.os.Handler;

import app.runnables.DispatchRunnable;
import common.Checks;

public abstract class ScheduledTask {

    /**
     * Volatile so readers on other threads see the value from the latest schedule or cancel.
     */
    public volatile long lastScheduledTime;
    public final DispatchRunnable scheduledRunnable;

    public final AppComponents components;

    /**
     * Main-looper handler shared by all tasks, created on first use.
     */
    public static volatile com.google.android.gms.internal.measurement.v_2 handler;

    public ScheduledTask(AppComponents components) {
        Checks.checkNotNull(components);
        this.components = components;
        scheduledRunnable = new DispatchRunnable(21, this, components, false);
    }

    public abstract void execute();

    public final void cancel() {
        lastScheduledTime = 0;
        getHandler().removeCallbacks(scheduledRunnable);
    }

    public final void schedule(long durationMs) {
        cancel();
        // A negative delay leaves the task cancelled. For example, schedule(-1) clears the pending
        // post and resets lastScheduledTime to 0.
        if (durationMs >= 0) {
            // getClass() only throws a NullPointerException if getClock() returns null. The
            // timestamp itself comes from System.currentTimeMillis.
            components.getClock().getClass();
            lastScheduledTime = System.currentTimeMillis();
            Handler handler = getHandler();
            boolean success = handler.postDelayed(scheduledRunnable, durationMs);

            if (success) {
                return;
            }

            // A failed post is logged with the requested delay, and lastScheduledTime keeps the
            // time just recorded.
            components.getLogger().errorLogger.logWithValue(durationMs, "Failed to schedule delayed post. time");
        }
    }

    /**
     * Double-checked creation. The volatile field lets later calls skip the lock, and the second
     * null check inside the lock means only one handler is ever built.
     */
    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (ScheduledTask.class) {
            if (handler == null) {
                handler = new com.google.android.gms.internal.measurement.v_2(components.getContext().getMainLooper());
            }
            return handler;
        }
    }
}
