package app.util.tuple

/** Kotlin's Unit under the shrunk name the Omani ID reader's use case imports (ReaderRepositoryHolder). */
typealias Unit = kotlin.Unit
