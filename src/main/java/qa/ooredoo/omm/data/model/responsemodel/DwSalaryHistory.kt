/*
 * One transaction record with id, date, code, amount, description, payer and payee numbers, plus
 * names, QIDs and IBANs for the dw and customer sides and the dw MSISDN; Serializable and a
 * BaseAdapterItem subclass.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

data class DwSalaryHistory(
        val dwName: String,
        val custName: String,
        val dwMsisdn: String,
        val dwQid: String,
        val dwIBan: String,
        val custIBan: String,
        val custQid: String,
        val txnId: Long,
        val txnDate: Long,
        val txnCode: Int,
        val txnAmount: Float,
        val txnDesc: String,
        val payer: Long,
        val payee: Long,
        val remarks: String
) : BaseAdapterItem(), Serializable
