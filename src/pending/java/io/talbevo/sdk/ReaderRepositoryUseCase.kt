package io.talbevo.sdk

class ReaderRepositoryUseCase(
    readerRepository: VerifyRequestHandler
) : UseCase<Unit,Any>() {
    /**
     * Exposes the given VerifyRequestHandler as this use case's ReaderRepository.
     */
    override val repository: ReaderRepository = readerRepository
}
