/*
 * Single-method callback taking a string, eight CardField values and a LivenessResult, returning
 * Object.
 */
package io.talbevo.sdk;

public interface DocumentRequestHandler {
    Object handle(String str, CardField cardField, CardField cardField2, CardField cardField3, CardField cardField4, CardField cardField5, CardField cardField6, CardField cardField7, CardField cardField8, LivenessResult livenessResult);
}
