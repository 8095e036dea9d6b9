package io.talbevo.sdk

/** Base of the SDK's use cases, which hand a screen's request to their repository. */
abstract class UseCase<P, R>
