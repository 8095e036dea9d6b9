package qa.ooredoo.omm.data.model.responsemodel

/**
 * The default empty list applies only when the argument is omitted; an explicit null is kept, so
 * readers must still null-check.
 */
data class GetRemittancePurposeRelationshipResponse(
        val status: Status,
        val remitPurposeList: List<CommonKeyValue>? = arrayListOf()
) {
    /** The entry picked in the list (the international review reads the purpose of the transfer by it); null while none is. */
    val purposeOfTransfer: CommonKeyValue? get() = remitPurposeList?.firstOrNull { it.isSelected }
}
