/*
 * Use case over a UaeIdRepository, held in a field typed DocumentRequestHandler.
 */
package io.talbevo.sdk

internal class UaeIdDataSource(
    readerRepository: UaeIdRepository
) : UseCase<Unit, Any>() {
    private val readerRepository: DocumentRequestHandler = readerRepository
}
