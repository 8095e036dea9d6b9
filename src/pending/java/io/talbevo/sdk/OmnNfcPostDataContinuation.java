/*
 * Holds the state that lets the static NFCActivity.readPassport suspend and resume: the activity,
 * the value passed back on resumption in result, and the reached suspension point in label.
 */
package io.talbevo.sdk;

import ce.CoroutineDebugMetadata;
import ce.ContinuationImpl;

import io.talbevo.sdk.reader.omn.id.view.NFCActivity;

import kotlin.coroutines.Continuation;

@CoroutineDebugMetadata(c = "io.talbevo.sdk.reader.omn.id.view.NFCActivity", f = "NFCActivity.kt", l = {393, 420, 435}, m = "postData")
public final class OmnNfcPostDataContinuation extends ContinuationImpl {
    public final NFCActivity activity;
    public NFCActivity activityRef;
    public int label;
    public Object result;

    public OmnNfcPostDataContinuation(NFCActivity activity2, Continuation<? super OmnNfcPostDataContinuation> continuation) {
        super(continuation);
        this.activity = activity2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit preserves the suspension point held in the lower bits of
        // label.
        this.label |= Integer.MIN_VALUE;
        return NFCActivity.readPassport(this.activity, null, this);
    }
}
