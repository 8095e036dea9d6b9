package io.talbevo.sdk

import reader.ReaderData

class ReaderUseCase3 constructor(readerRepository: ReaderRepository) : UseCase<ReaderData, Any>() {
    /**
     * Exposes the repository only through its ReaderGateway type.
     */
    val readerGateway: ReaderGateway = readerRepository
}
