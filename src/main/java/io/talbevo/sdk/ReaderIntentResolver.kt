/*
 * Maps a document type to the Intent that opens its reader inside the host package, passing the
 * work to one factory per type. Several types share a factory, such as the three OMN variants. A
 * generic MRZ type is first narrowed to a concrete type from the issuer and document code in
 * dataMap, and that type is then resolved by one recursive call. Any type or MRZ combination
 * without a reader raises ReaderNotSupportedException with the localized reader-unavailable
 * message.
 */
package io.talbevo.sdk

import android.content.Context
import android.content.Intent
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.exceptions.ReaderNotSupportedException
import java.util.Locale

internal class ReaderIntentResolver(private val context: Context) {
    @Throws(ReaderNotSupportedException::class)
    fun resolveIntent(applicationId: String, documentType: DocumentType, dataMap: HashMap<String, Any>): Intent {
        // Missing or non-string values become empty strings, so an MRZ request without a document
        // code ends in the exception.
        val issuer = dataMap["issuer"] as? String ?: ""
        val documentCode = dataMap["documentCode"] as? String ?: ""
        return when (documentType) {
            DocumentType.GHA_ID -> GhanaIdIntents.createGhanaIdIntent(applicationId)

            DocumentType.BHR_ID -> ReaderIntentFactory.buildReaderIntent(applicationId)

            DocumentType.IRQ_ID -> ReaderIrqIdIntents.create(applicationId)
            DocumentType.SEN_ID -> SenegalIntentFactory.buildSenegalIntent(applicationId)
            DocumentType.NLD_DL -> DlIntentFactory.buildDlIntent(applicationId)

            DocumentType.SAU_ID -> SauIntentFactory.buildSauIntent(applicationId)
            // Both SAU variants share one factory, and MRZ resolution only ever yields SAU_ID.
            DocumentType.SAU_ID_NATIONAL -> SauIntentFactory.buildSauIntent(applicationId)

            DocumentType.UAE_ID -> ReaderUaeIdIntents.create(applicationId)

            DocumentType.PASSPORT -> PassportIntents.createPassportIntent(applicationId)

            DocumentType.QAT_ID -> QatIntentFactory.buildQatIntent(applicationId)
            DocumentType.OMN_ID -> OmanIntentFactory.buildOmanIntent(applicationId)
            DocumentType.OMN_ID_NATIONAL -> OmanIntentFactory.buildOmanIntent(applicationId)
            DocumentType.OMN_ID_RESIDENT -> OmanIntentFactory.buildOmanIntent(applicationId)
            DocumentType.DZA_ID -> ReaderIntents.createReaderIntent(applicationId)
            DocumentType.TUR_ID -> TurkeyIdIntents.createTurkeyIdIntent(applicationId)

            // Generic MRZ documents are resolved to a concrete type by document code and issuing country
            DocumentType.MRZ -> {
                resolveIntent(
                    applicationId,
                    if (documentCode.startsWith(
                            "I",
                            ignoreCase = true
                        )
                    ) when (issuer.uppercase(Locale.getDefault())) {

                        "ARE" -> DocumentType.UAE_ID

                        "BHR" -> DocumentType.BHR_ID

                        "DZA" -> DocumentType.DZA_ID

                        "GHA" -> DocumentType.GHA_ID

                        "IRQ" -> DocumentType.IRQ_ID

                        "OMN" -> DocumentType.OMN_ID

                        "QAT" -> DocumentType.QAT_ID

                        "SEN" -> DocumentType.SEN_ID

                        "SAU" -> DocumentType.SAU_ID

                        "TUR" -> DocumentType.TUR_ID

                        else -> throw ReaderNotSupportedException(context.getString(R.string.uq_error_reader_unavailable))

                    } else if (documentCode.startsWith(
                            "P",
                            ignoreCase = true
                        )
                    ) DocumentType.PASSPORT else throw ReaderNotSupportedException(
                        context.getString(R.string.uq_error_reader_unavailable)
                    ), dataMap
                )
            }

            else -> throw ReaderNotSupportedException(context.getString(R.string.uq_error_reader_unavailable))
        }
    }
}
