/*
 * Forwards an activity result to one of five static handlers on EnrollmentActivity, together with
 * the stored activity. The handler is chosen by the kind fixed at construction, so one callback
 * class can serve several result launchers.
 */
package app.enroll;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.talbevo.sdk.core.EnrollmentActivity;

public
final class EnrollmentDispatcher implements ActivityResultCallback<ActivityResult> {

    public final EnrollmentActivity activity;

    public final int kind;

    public EnrollmentDispatcher(EnrollmentActivity activity,int kind){
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public final void onActivityResult(ActivityResult object) {
        switch(kind){
            case 0:
                EnrollmentActivity.onFirstResult(this.activity,object);
                return;
            case 1:
                EnrollmentActivity.onSecondResult(this.activity,object);
                return;
            case 2:
                EnrollmentActivity.onThirdResult(this.activity,object);
                return;
            case 3:
                EnrollmentActivity.onFourthResult(this.activity,object);
                return;
            // Any kind outside 0 to 3, including negatives, lands here; for example, kind 7 calls
            // onFifthResult.
            default:
                EnrollmentActivity.onFifthResult(this.activity,object);
                return;
        }
    }

}
