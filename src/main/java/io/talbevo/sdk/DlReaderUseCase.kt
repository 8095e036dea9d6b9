package io.talbevo.sdk

/** Hands the driving licence reader's upload (the token and the chip's files) to its repository. */
class DlReaderUseCase(private val repository: DlReaderRepository) : UseCase<Unit, Any>() {
    suspend fun execute(token: String, vararg files: MultipartPart?): Unit? = repository.upload(token, files.toList())
}
