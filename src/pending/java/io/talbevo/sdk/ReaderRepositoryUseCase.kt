package io.talbevo.sdk

// This use case's ReaderRepository is the Bahraini ID upload it is given.
import io.talbevo.sdk.VerifyRequestHandler
import io.talbevo.sdk.VerifyRequestHandler as ReaderRepository

class ReaderRepositoryUseCase(
    readerRepository: VerifyRequestHandler
) : UseCase<Unit,Any>() {
    /**
     * Exposes the given VerifyRequestHandler as this use case's ReaderRepository.
     */
    override val repository: ReaderRepository = readerRepository
}
