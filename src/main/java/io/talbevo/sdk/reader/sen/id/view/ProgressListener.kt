package io.talbevo.sdk.reader.sen.id.view

/** The Senegalese ID chip reader's progress report: it is handed each step read (the screen passes a lambda or a function reference). */
typealias ProgressListener = (Int) -> Unit
