/*
 * Runs an action chosen by kind on the target object, which must be a HomeFragment for kind 0, an
 * EKYCActivity for kind 1 and a ViewProfileActivity otherwise.
 */
package qa.ooredoo.omm.ui.dashboard;

import android.app.Activity;

import java.util.TimerTask;

import app.dispatch4.ActionRunnable;
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity;
import qa.ooredoo.omm.ui.ekyc.activity.ReviewDetailsContinuationKt;
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity;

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

                final Activity activity = ((HomeFragment) this.target).getActivity();
                // getActivity returns null once the fragment is detached, and then this tick does
                // nothing.
                if (activity != null) {
                    activity.runOnUiThread(new ActionRunnable(26, activity));
                    return;
                }
                return;
            case 1:

                // The review header is set on the main thread (the coroutine launched on the main dispatcher).
                final EKYCActivity ekycActivity = (EKYCActivity) this.target;
                ekycActivity.runOnUiThread(() -> ReviewDetailsContinuationKt.showReviewDetails(ekycActivity));
                return;
            // This branch sets the flag directly from the thread that calls run, without posting
            // to the UI thread.
            default:

                ((ViewProfileActivity) this.target).setPendingUpdate(true);
                return;
        }
    }
}
