package io.talbevo.sdk

// The ReaderRepository this view model exposes is the ReaderRepositoryImpl upload it is given.
import io.talbevo.sdk.ReaderRepositoryImpl
import io.talbevo.sdk.ReaderRepositoryImpl as ReaderRepository

internal class ReaderViewModel(
    readerRepository: ReaderRepositoryImpl
) : UseCase<Unit, Any>() {

    /**
     * The implementation is exposed only through the ReaderRepository type.
     */
    val readerRepository: ReaderRepository = readerRepository

}
