package io.talbevo.sdk

class ReaderRepositoryUseCase2(readerRepository: ReaderRepository) :
    UseCase<Unit, Any?>() {
    /**
     * This compiles only if ReaderRepository is a subtype of IrqIdReader.
     */
    private val readerRepository: IrqIdReader = readerRepository
}
