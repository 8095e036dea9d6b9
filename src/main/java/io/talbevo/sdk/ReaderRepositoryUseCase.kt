package io.talbevo.sdk

// This use case's ReaderRepository is the Bahraini ID upload it is given.
import io.talbevo.sdk.VerifyRequestHandler
import io.talbevo.sdk.VerifyRequestHandler as ReaderRepository
// Its base declares the repository it overrides.
import io.talbevo.sdk.UploadUseCase as UseCase

class ReaderRepositoryUseCase(
    readerRepository: VerifyRequestHandler
) : UseCase<Unit,Any>() {
    /**
     * Exposes the given VerifyRequestHandler as this use case's ReaderRepository.
     */
    override val repository: ReaderRepository = readerRepository
}
