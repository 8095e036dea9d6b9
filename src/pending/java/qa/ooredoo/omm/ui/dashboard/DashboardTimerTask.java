package qa.ooredoo.omm.ui.dashboard;

import android.app.Activity;

import java.util.TimerTask;

import app.dispatch4.ActionRunnable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity;
import qa.ooredoo.omm.ui.ekyc.activity.ReviewDetailsContinuation;
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity;

/**
 * The action depends on kind, and target must match it: 0 needs a HomeFragment, 1 an EKYCActivity,
 * anything else a ViewProfileActivity.
 */
public final class DashboardTimerTask extends TimerTask {

    public final int kind;
    public final Object target;

    public DashboardTimerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:

                // This runs on the timer thread. getActivity() is null once the fragment is
                // detached, and then nothing is posted.
                final Activity activity = ((HomeFragment) this.target).getActivity();
                if (activity != null) {
                    // The UI-side work is handed to the activity's main thread.
                    activity.runOnUiThread(new ActionRunnable(26, activity));
                    return;
                }
                return;
            case 1:

                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ReviewDetailsContinuation((EKYCActivity) this.target, null));
                return;
            default:

                ((ViewProfileActivity) this.target).setPendingUpdate(true);
                return;
        }
    }
}
