/*
 * Callback taking a string, three CardField values and a SaudiIdReadContinuation; returns Object.
 */
package io.talbevo.sdk;

public interface LookupRequestHandler {
    Object handle(String str, CardField cardField, CardField cardField2, CardField cardField3, SaudiIdReadContinuation saudiIdReadContinuation);
}
