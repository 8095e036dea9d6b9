/*
 * Holds the state that lets the static NFCActivity.uploadNfcData suspend and resume. The activity
 * is fixed at construction, while label and result change on each resumption through
 * invokeSuspend.
 */
package io.talbevo.sdk;

import ce.CoroutineDebugMetadata;
import ce.ContinuationImpl;

import io.talbevo.sdk.reader.tur.id.view.NFCActivity;

import kotlin.coroutines.Continuation;

@CoroutineDebugMetadata(c = "io.talbevo.sdk.reader.tur.id.view.NFCActivity", f = "NFCActivity.kt", l = {430, 459, 474}, m = "postData")
public final class TurNfcPostDataContinuation extends ContinuationImpl {
    public final NFCActivity activity;
    public NFCActivity activityRef;
    public int label;
    public Object result;

    public TurNfcPostDataContinuation(NFCActivity activity2, Continuation<? super TurNfcPostDataContinuation> continuation) {
        super(continuation);
        this.activity = activity2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the suspension point in the lower bits of label
        // untouched.
        this.label |= Integer.MIN_VALUE;
        // Resumes by re-entering uploadNfcData with a null argument; progress is carried in label
        // and result.
        return NFCActivity.uploadNfcData(this.activity, null, this);
    }
}
