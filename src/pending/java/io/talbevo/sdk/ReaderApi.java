/*
 * Declares five Kotlin suspend calls as seen from Java: requests keyed by a format or a card type,
 * token and public-key fetches, and a verification submit that completes with Unit.
 */
package io.talbevo.sdk;

import app.util.tuple.Unit;

import kotlin.coroutines.Continuation;

public interface ReaderApi {
    Object requestWithFormat(String sessionId, int format, ApiRequest request, Continuation<? super String> continuation);

    Object requestWithCardType(String sessionId, int cardType, CardRequest request, Continuation<? super String> continuation);

    Object fetchToken(String clientId, String clientSecret, Continuation<? super String> continuation);

    Object fetchPublicKey(String token, Continuation<? super String> continuation);

    Object submitVerification(String sessionId, boolean isOnline, String token, boolean requestPublicKey, ApiRequest request, Continuation<? super Unit> continuation);
}
