package io.talbevo.sdk.reader.tur.id.view

/** The Turkish ID chip reader's progress report: it is handed each step read (the screen passes a lambda or a function reference). */
typealias ProgressCallback = (Int) -> Unit
