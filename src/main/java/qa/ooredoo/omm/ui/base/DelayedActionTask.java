/*
 * Defers one transaction-status fetch: when a Timer fires this task, run hands the captured key,
 * force flag and listener to the view model's fetchTxnStatus.
 */
package qa.ooredoo.omm.ui.base;

import java.util.TimerTask;

import kotlin.jvm.functions.Function1;

public final class DelayedActionTask extends TimerTask {

    public final BaseViewModel target;
    public final String key;
    public final boolean force;
    public final Function1 listener;

    public DelayedActionTask(BaseViewModel target, String key, boolean force, Function1 listener) {
        this.target = target;
        this.key = key;
        this.force = force;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The third argument is fixed at true for every call made through this task.
        target.fetchTxnStatus(key, force, true, this.listener);
    }
}
