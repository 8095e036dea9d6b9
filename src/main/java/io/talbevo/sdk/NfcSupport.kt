/*
 * Reports whether the device has a default NFC adapter.
 */
package io.talbevo.sdk

import android.content.Context
import android.nfc.NfcAdapter

object NfcSupport {
    fun isNfcAvailable(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null
}
