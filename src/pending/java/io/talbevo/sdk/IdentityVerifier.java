/*
 * Declares one Kotlin suspend call taking session, activity and user IDs, completing with Unit.
 */
package io.talbevo.sdk;

import app.util.tuple.Unit;

import kotlin.coroutines.Continuation;

public interface IdentityVerifier {
    Object verifyIdentity(String sessionId, String activityId, String userId, Continuation<? super Unit> continuation);
}
