package pb

import android.widget.EditText
import rg.validateByType

/** Whether the field's text passes the check of its kind (validateByType: msisdn, walletmsisdn, qid, otp). */
fun EditText.checkType(type: String): Boolean = text.toString().validateByType(type)
