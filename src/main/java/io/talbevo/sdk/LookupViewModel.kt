/*
 * A String-to-Any UseCase holding an IdLookupService, with no members of its own.
 */
package io.talbevo.sdk

class LookupViewModel(
    val lookupRepository: IdLookupService
) : UseCase<String, Any>() {

}
