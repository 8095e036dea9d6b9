/*
 * Holds a GhaIdReader and exposes it as a GhaIdReaderApi through repository.
 */
package io.talbevo.sdk

class ReaderUseCase2(readerRepository: GhaIdReader) :
    UseCase<Unit, Any>() {

    val repository: GhaIdReaderApi = readerRepository
}
