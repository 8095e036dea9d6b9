package app.enroll;

import ParcelCreators.BaseBinding;
import ParcelCreators.CursorAdapterBase;

import io.talbevo.sdk.core.EnrollmentActivity;

public
final class EnrollmentDispatcher implements BaseBinding {

    /**
     * Receives every result, whatever the kind.
     */
    public final EnrollmentActivity activity;

    public final int kind;

    /**
     * kind picks the result callback and is fixed for the instance's life.
     */
    public EnrollmentDispatcher(EnrollmentActivity activity,int kind){
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public final void dispatch(Object object) {
        // Kinds 0 to 3 map to the first four callbacks; any other value, negative included, goes
        // to onFifthResult.
        switch(kind){
            case 0:
                // The object must be a CursorAdapterBase; anything else throws ClassCastException.
                EnrollmentActivity.onFirstResult(this.activity,(CursorAdapterBase)object);
                return;
            case 1:
                EnrollmentActivity.onSecondResult(this.activity,(CursorAdapterBase)object);
                return;
            case 2:
                EnrollmentActivity.onThirdResult(this.activity,(CursorAdapterBase)object);
                return;
            case 3:
                EnrollmentActivity.onFourthResult(this.activity,(CursorAdapterBase)object);
                return;
            default:
                EnrollmentActivity.onFifthResult(this.activity,(CursorAdapterBase)object);
                return;
        }
    }

}
