package io.talbevo.sdk

import app.util.tuple.Unit

/**
 * The constructor argument is exposed only through the ScanRequestHandler type.
 */
internal class ReaderRepositoryHolder(readerRepository: IdReadApi) : UseCase<Unit, Any>() {
    val readerRepository: ScanRequestHandler = readerRepository
}
