/*
 * Takes a PassportRepository and exposes it through a ReaderRepository-typed property.
 */
package io.talbevo.sdk

internal class ReaderUseCase(readerRepository: PassportRepository) : UseCase<Unit, Any>() {
    val repository: ReaderRepository = readerRepository
}
