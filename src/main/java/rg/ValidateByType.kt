package rg

/** The text checked against the pattern of its kind (msisdn, walletmsisdn, qid, otp): CryptoUtils.validateByType. */
fun String.validateByType(type: String?): Boolean = CryptoUtils.validateByType(this, type)
