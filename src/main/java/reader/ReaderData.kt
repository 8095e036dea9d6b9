package reader

/**
 * The Qatari ID reader use case's result type (ReaderUseCase3) under a shrunk name: Kotlin's Unit,
 * as the other readers' use cases give it.
 */
typealias ReaderData = Unit
