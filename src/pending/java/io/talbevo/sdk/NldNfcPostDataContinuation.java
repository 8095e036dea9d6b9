/*
 * Suspension state for the static NFCActivity.readChip: the activity, the value handed back on
 * resumption in result, and the suspension point reached in label.
 */
package io.talbevo.sdk;

import ce.CoroutineDebugMetadata;
import ce.ContinuationImpl;

import io.talbevo.sdk.reader.nld.dl.view.NFCActivity;

import kotlin.coroutines.Continuation;

@CoroutineDebugMetadata(c = "io.talbevo.sdk.reader.nld.dl.view.NFCActivity", f = "NFCActivity.kt", l = {427, 465, 480}, m = "postData")
public final class NldNfcPostDataContinuation extends ContinuationImpl {
    public final NFCActivity activity;
    public NFCActivity activityRef;
    public int label;
    public Object result;

    public NldNfcPostDataContinuation(NFCActivity activity2, Continuation<? super NldNfcPostDataContinuation> continuation) {
        super(continuation);
        this.activity = activity2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the lower bits of label still name the suspension point
        // when readChip is called again.
        this.label |= Integer.MIN_VALUE;
        return NFCActivity.readChip(this.activity, null, this);
    }
}
