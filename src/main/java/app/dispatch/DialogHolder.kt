package app.dispatch

import android.os.Handler
import android.os.Looper

/**
 * A handler on [looper] that belongs to [owner]; the tooltip helper makes one on the main looper
 * when it builds its popup.
 */
class DialogHolder(val owner: Any?, looper: Looper) : Handler(looper)
