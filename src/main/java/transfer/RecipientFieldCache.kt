package transfer

/**
 * The bank, branch, nationality and relationship codes of the recipient whose saved details were
 * last loaded, kept while the recipient is edited (the recipient-details handler fills them from
 * the details reply).
 */
object RecipientFieldCache {
    var bankCode: String? = ""
    var bankBranchCode: String? = ""
    var bgdBankName: String? = ""
    var bankDistrict: String? = ""
    var branchName: String? = ""
    var nationalityCode: String? = ""
    var relationshipCode: String? = ""
    var selectedRelationshipKey: String = ""

    /**
     * Forgets the kept codes (back to their starting values), as the international recipient form does
     * (RecipientValidationHandler) before the edited recipient's details are loaded again.
     */
    fun clear() {
        bankCode = ""
        bankBranchCode = ""
        bgdBankName = ""
        bankDistrict = ""
        branchName = ""
        nationalityCode = ""
        relationshipCode = ""
        selectedRelationshipKey = ""
    }
}
