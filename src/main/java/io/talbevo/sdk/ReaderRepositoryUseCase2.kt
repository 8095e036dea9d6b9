/*
 * A use case that holds an IrqIdReader and exposes it publicly.
 */
package io.talbevo.sdk

class ReaderRepositoryUseCase2(readerRepository: IrqIdReader) :
    UseCase<Unit, Any?>() {
    val readerRepository: IrqIdReader = readerRepository
}
