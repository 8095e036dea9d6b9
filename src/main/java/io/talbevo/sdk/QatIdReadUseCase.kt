package io.talbevo.sdk

/**
 * Takes an IdReadApiClient and hands its upload to the reader screen.
 */
class QatIdReadUseCase(readerRepository: IdReadApiClient) : UseCase<Unit, Any>() {
    val repository: IdReadApiClient = readerRepository
}
