package qa.ooredoo.omm.ui.wallet.helper

import kotlinx.coroutines.Deferred

/**
 * block runs only after await succeeds, and no Exception from either step reaches the caller.
 */
suspend fun awaitAndRun(block: suspend (Any?) -> Unit, deferredResponse: Deferred<Any>) {
    try {
        val response = deferredResponse.await()
        block(response)
    } catch (e: Exception) {
        // Failures while awaiting or in the block are ignored
    }
}
