package io.talbevo.sdk

/**
 * Takes a PassportReaderRepository but keeps it typed as PassportReader.
 */
class PassportReadUseCase(readerRepository: PassportReaderRepository) : UseCase<Unit, Any>() {
    private val repository: PassportReader = readerRepository

}
