package io.talbevo.sdk

internal class ReaderViewModel(
    readerRepository: ReaderRepositoryImpl
) : UseCase<Unit, Any>() {

    /**
     * The implementation is exposed only through the ReaderRepository type.
     */
    val readerRepository: ReaderRepository = readerRepository

}
