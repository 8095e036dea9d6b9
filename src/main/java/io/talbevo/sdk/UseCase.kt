package io.talbevo.sdk

/** Base of the SDK's use cases, which hand a screen's request to their repository. */
abstract class UseCase<P, R>

/**
 * A use case whose base declares the upload it hands the screen's request to, as the Bahraini ID
 * reader's use case (ReaderRepositoryUseCase) overrides it; the other use cases declare their own
 * `repository` of their upload's type.
 */
abstract class UploadUseCase<P, R> : UseCase<P, R>() {
    abstract val repository: Any?
}
