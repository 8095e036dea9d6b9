/*
 * Each constant pairs a document kind with the string resource that names it on screen. Document
 * parcels its type by constant name and reads it back with valueOf, so renaming a constant breaks
 * the reading of a parcel written under the old name.
 */
package io.talbevo.sdk.core.domain.model

import io.talbevo.sdk.R

/**
 * The documents the SDK handles. [description] is the string resource that names the document on
 * screen. MRZ is any machine-readable document, resolved to a concrete type from its data.
 */
enum class DocumentType(val description: Int) {
    PASSPORT(R.string.uq_document_type_passport),
    MRZ(R.string.uq_document_type_mrz),
    QAT_ID(R.string.uq_document_type_qat_id),
    QID_FW(R.string.uq_document_type_qid_fw),
    UAE_ID(R.string.uq_document_type_uae_id),
    BHR_ID(R.string.uq_document_type_bhr_id),
    SAU_ID(R.string.uq_document_type_sau_id),
    /**
     * Shares SAU_ID's string, so both show under one name on screen.
     */
    SAU_ID_NATIONAL(R.string.uq_document_type_sau_id),
    OMN_ID(R.string.uq_document_type_omn_id),
    /**
     * The three OMN constants share one string resource and show alike on screen.
     */
    OMN_ID_NATIONAL(R.string.uq_document_type_omn_id),
    OMN_ID_RESIDENT(R.string.uq_document_type_omn_id),
    IRQ_ID(R.string.uq_document_type_irq_id),
    DZA_ID(R.string.uq_document_type_dza_id),
    TUR_ID(R.string.uq_document_type_tur_id),
    GHA_ID(R.string.uq_document_type_gha_id),
    GHA_DL(R.string.uq_document_type_gha_dl),
    GHA_SSNIT(R.string.uq_document_type_gha_ssnit),
    GHA_VOTER_ID(R.string.uq_document_type_gha_voter_id),
    SEN_ID(R.string.uq_document_type_sen_id),
    NLD_DL(R.string.uq_document_type_nld_dl),
    IND_ID(R.string.uq_document_type_ind_id),
    IND_PAN(R.string.uq_document_type_ind_pan),
    NGA_NIN(R.string.uq_document_type_nga_nin),
    NGA_BVN(R.string.uq_document_type_nga_bvn),
    NGA_DL(R.string.uq_document_type_nga_dl),
    NGA_VOTER_ID(R.string.uq_document_type_nga_voter_id),
    ZAF_ID(R.string.uq_document_type_zaf_id),
    UGA_VOTER_ID(R.string.uq_document_type_uga_voter_id)
}
