package app.compliance.aml;

/**
 * Holds one InternalAmlBeneficiaryData shared by the whole process. Its fields start as empty
 * strings and false, not null.
 */
public abstract class SharedState {
    public static final InternalAmlBeneficiaryData instance;

    static {
        System.out.println("Singleton class invoked.");
        InternalAmlBeneficiaryData emptyRecord = new InternalAmlBeneficiaryData();
        emptyRecord.setPid("");
        emptyRecord.setPiType("");
        emptyRecord.setAliasName("");
        emptyRecord.setDeliveryOption("");
        emptyRecord.setDob("");
        emptyRecord.setDobFromUser("");
        emptyRecord.setNationality("");
        emptyRecord.setNationalityFromUser("");
        emptyRecord.setPlaceOfBirth("");
        emptyRecord.setPlaceOfBirthFromUser("");
        emptyRecord.setOccupation("");
        emptyRecord.setOccupationFromUser("");
        emptyRecord.setRelationShip("");
        emptyRecord.setRelationShipFromUser("");
        emptyRecord.setPurpose("");
        emptyRecord.setPurposeFromUser("");
        emptyRecord.setBenfName("");
        emptyRecord.setBenfIdFront("");
        emptyRecord.setBenfIdBack("");
        emptyRecord.setNewCustCreateOrEdit(false);
        emptyRecord.setChannelId("");
        emptyRecord.setReceiveAgentId("");
        instance = emptyRecord;
    }

    /** The shared record under the name the recipient-details handlers fill it by. */
    public static final InternalAmlBeneficiaryData details = instance;
    // The same holder under the names the beneficiary and document screens read it by.
    public static final InternalAmlBeneficiaryData data = instance;
    public static final InternalAmlBeneficiaryData beneficiaryData = instance;

    /**
     * Set when recipient management is opened from the exchange-house add-recipient flow (which
     * back then returns to); reset() leaves it as it is.
     */
    public static boolean isExchangeHouseFlow = false;

    /**
     * Set by the recipient-details handler of the international recipient form (RecipientDetailsHandler4)
     * when a fresh reply came; nothing reads it yet.
     */
    public static boolean shouldRefresh = false;

    /**
     * Clears the shared instance in place, so every holder of the reference sees the cleared
     * values. This list must match the static initializer, or a skipped field keeps the previous
     * beneficiary's value.
     */
    public static void reset() {
        InternalAmlBeneficiaryData internalAmlBeneficiaryData = instance;
        internalAmlBeneficiaryData.getClass();
        internalAmlBeneficiaryData.setPid("");
        internalAmlBeneficiaryData.setPiType("");
        internalAmlBeneficiaryData.setAliasName("");
        internalAmlBeneficiaryData.setDeliveryOption("");
        internalAmlBeneficiaryData.setDob("");
        internalAmlBeneficiaryData.setDobFromUser("");
        internalAmlBeneficiaryData.setNationality("");
        internalAmlBeneficiaryData.setNationalityFromUser("");
        internalAmlBeneficiaryData.setPlaceOfBirth("");
        internalAmlBeneficiaryData.setPlaceOfBirthFromUser("");
        internalAmlBeneficiaryData.setOccupation("");
        internalAmlBeneficiaryData.setOccupationFromUser("");
        internalAmlBeneficiaryData.setRelationShip("");
        internalAmlBeneficiaryData.setRelationShipFromUser("");
        internalAmlBeneficiaryData.setPurpose("");
        internalAmlBeneficiaryData.setPurposeFromUser("");
        internalAmlBeneficiaryData.setBenfName("");
        internalAmlBeneficiaryData.setBenfIdFront("");
        internalAmlBeneficiaryData.setBenfIdBack("");
        internalAmlBeneficiaryData.setNewCustCreateOrEdit(false);
        internalAmlBeneficiaryData.setChannelId("");
        internalAmlBeneficiaryData.setReceiveAgentId("");
    }
}
