package topup

import android.widget.EditText
import android.widget.TextView

/**
 * A screen whose amount field the payments InputWatcher formats in its fallback kind (any kind it
 * does not list): an empty or "0" entry is cleared and shown as "0.00 QAR", any other entry as its
 * formatted amount and the currency. Written from that caller; no screen implements it yet. The shared click
 * listener's kind 10 (app/listeners/ClickDispatcher) reads the same amount field of it at click time.
 */
interface AmountInputHolder {
    val binding: Views

    /** The holder's two views the watcher reads and writes. */
    interface Views {
        val amountInput: EditText
        val amountText: TextView
    }
}
