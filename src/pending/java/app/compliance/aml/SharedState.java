package app.compliance.aml;

/**
 * Holds one InternalAmlBeneficiaryData shared by the whole process. Its fields start as empty
 * strings and false, not null.
 */
public abstract class SharedState {
    public static final InternalAmlBeneficiaryData instance;

    static {
        System.out.println("Singleton class invoked.");
        InternalAmlBeneficiaryData obj = new InternalAmlBeneficiaryData();
        obj.firstName = "";
        obj.middleName = "";
        obj.aliasName = "";
        obj.lastName = "";
        obj.gender = "";
        obj.deliveryOption = "";
        obj.nationality = "";
        obj.dateOfBirth = "";
        obj.placeOfBirth = "";
        obj.idType = "";
        obj.occupation = "";
        obj.idNumber = "";
        obj.idIssueDate = "";
        obj.idExpiryDate = "";
        obj.mobileNumber = "";
        obj.email = "";
        obj.address = "";
        obj.city = "";
        obj.country = "";
        obj.isNewCustCreateOrEdit = false;
        obj.channelId = "";
        obj.receiveAgentId = "";
        instance = obj;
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
     * Clears the shared instance in place, so every holder of the reference sees the cleared
     * values. This list must match the static initializer, or a skipped field keeps the previous
     * beneficiary's value.
     */
    public static void reset() {
        InternalAmlBeneficiaryData internalAmlBeneficiaryData = instance;
        internalAmlBeneficiaryData.getClass();
        internalAmlBeneficiaryData.firstName = "";
        internalAmlBeneficiaryData.middleName = "";
        internalAmlBeneficiaryData.aliasName = "";
        internalAmlBeneficiaryData.gender = "";
        internalAmlBeneficiaryData.deliveryOption = "";
        internalAmlBeneficiaryData.lastName = "";
        internalAmlBeneficiaryData.nationality = "";
        internalAmlBeneficiaryData.dateOfBirth = "";
        internalAmlBeneficiaryData.placeOfBirth = "";
        internalAmlBeneficiaryData.idType = "";
        internalAmlBeneficiaryData.occupation = "";
        internalAmlBeneficiaryData.idNumber = "";
        internalAmlBeneficiaryData.idIssueDate = "";
        internalAmlBeneficiaryData.idExpiryDate = "";
        internalAmlBeneficiaryData.mobileNumber = "";
        internalAmlBeneficiaryData.email = "";
        internalAmlBeneficiaryData.address = "";
        internalAmlBeneficiaryData.city = "";
        internalAmlBeneficiaryData.country = "";
        internalAmlBeneficiaryData.isNewCustCreateOrEdit = false;
        internalAmlBeneficiaryData.channelId = "";
        internalAmlBeneficiaryData.receiveAgentId = "";
    }
}
