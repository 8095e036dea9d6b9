package io.talbevo.sdk

import reader.ReaderData
// This use case's ReaderRepository is the Qatari ID upload, exposed as its ReaderGateway.
import io.talbevo.sdk.ReaderGateway
import io.talbevo.sdk.ReaderGateway as ReaderRepository

class ReaderUseCase3 constructor(readerRepository: ReaderRepository) : UseCase<ReaderData, Any>() {
    /**
     * Exposes the repository only through its ReaderGateway type.
     */
    val readerGateway: ReaderGateway = readerRepository
}
