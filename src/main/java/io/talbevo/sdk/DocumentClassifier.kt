package io.talbevo.sdk

import org.tensorflow.lite.Interpreter

/** The ID classifier model (ID_CLS) the scanner loads (ScannerExecutorHelper.idClsModel), as its sibling model holders. */
class DocumentClassifier(val interpreter: Interpreter) {
    /** Starts at zero; callers set it. */
    var lastRunTime: Long = 0L
}
