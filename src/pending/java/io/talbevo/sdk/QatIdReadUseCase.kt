package io.talbevo.sdk

/**
 * Takes an IdReadApiClient but keeps it typed as QatIdReader.
 */
class QatIdReadUseCase(readerRepository: IdReadApiClient) : UseCase<Unit, Any>() {
    private val repository: QatIdReader = readerRepository
}
