package io.talbevo.sdk

// Its PassportReader is the upload its repository does (not the chip reader of that name).
import io.talbevo.sdk.ReaderRepositoryImpl as PassportReader

/**
 * Takes a PassportReaderRepository but keeps it typed as PassportReader.
 */
class PassportReadUseCase(readerRepository: PassportReaderRepository) : UseCase<Unit, Any>() {
    private val repository: PassportReader = readerRepository

    /** The Turkish ID reader runs the use case with the token and the chip's six files to upload them. */
    suspend operator fun invoke(token: String, dg1: MultipartPart, dg2: MultipartPart, dg11: MultipartPart,
        dg12: MultipartPart, dg15: MultipartPart, sod: MultipartPart) =
        repository.fetchIdData(token, dg1, dg2, dg11, dg12, dg15, sod)
}
