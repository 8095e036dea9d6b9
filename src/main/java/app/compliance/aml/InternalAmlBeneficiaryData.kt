/*
 * Mutable holder for a beneficiary record whose 22 properties default to empty strings, except
 * isNewCustCreateOrEdit, which defaults to true. Many values come in pairs, a plain field and a
 * matching FromUser field, and the two are stored and compared separately. equals, hashCode and
 * toString each cover every property. Because all properties are var and all feed hashCode,
 * changing an instance after it is used as a HashMap key or put in a HashSet makes it unfindable
 * there.
 */
package app.compliance.aml

class InternalAmlBeneficiaryData {
    var pid : String=""
    var piType : String=""
    var aliasName : String=""
    var deliveryOption : String=""
    var dob : String=""
    /**
     * Each FromUser field is independent of its partner: nothing here copies or reconciles the
     * two.
     */
    var dobFromUser : String=""
    var nationality : String=""
    var nationalityFromUser : String=""
    var placeOfBirth : String=""
    var placeOfBirthFromUser : String=""
    var occupation : String=""
    var occupationFromUser : String=""
    var relationShip : String=""
    var relationShipFromUser : String=""
    var purpose : String=""
    var purposeFromUser : String=""
    var benfName : String=""
    var benfIdFront : String=""
    var benfIdBack : String=""
    /**
     * A freshly constructed instance starts with this flag true, so callers that mean false must
     * set it.
     */
    var isNewCustCreateOrEdit : Boolean=true
    var channelId : String=""
    var receiveAgentId : String=""

    /**
     * The javaClass check means a subclass instance never equals a base instance, even when every
     * field matches; the checks then return false at the first differing property, in declaration
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InternalAmlBeneficiaryData

        if (pid != other.pid) return false
        if (piType != other.piType) return false
        if (aliasName != other.aliasName) return false
        if (deliveryOption != other.deliveryOption) return false
        if (dob != other.dob) return false
        if (dobFromUser != other.dobFromUser) return false
        if (nationality != other.nationality) return false
        if (nationalityFromUser != other.nationalityFromUser) return false
        if (placeOfBirth != other.placeOfBirth) return false
        if (placeOfBirthFromUser != other.placeOfBirthFromUser) return false
        if (occupation != other.occupation) return false
        if (occupationFromUser != other.occupationFromUser) return false
        if (relationShip != other.relationShip) return false
        if (relationShipFromUser != other.relationShipFromUser) return false
        if (purpose != other.purpose) return false
        if (purposeFromUser != other.purposeFromUser) return false
        if (benfName != other.benfName) return false
        if (benfIdFront != other.benfIdFront) return false
        if (benfIdBack != other.benfIdBack) return false
        if (isNewCustCreateOrEdit != other.isNewCustCreateOrEdit) return false
        if (channelId != other.channelId) return false
        if (receiveAgentId != other.receiveAgentId) return false

        return true
    }

    /**
     * The standard 31-multiplier fold over the same properties as equals, so equal objects always
     * hash alike; Int arithmetic wraps silently on overflow, which is expected here.
     */
    override fun hashCode(): Int {
        var result = pid.hashCode()
        result = 31 * result + piType.hashCode()
        result = 31 * result + aliasName.hashCode()
        result = 31 * result + deliveryOption.hashCode()
        result = 31 * result + dob.hashCode()
        result = 31 * result + dobFromUser.hashCode()
        result = 31 * result + nationality.hashCode()
        result = 31 * result + nationalityFromUser.hashCode()
        result = 31 * result + placeOfBirth.hashCode()
        result = 31 * result + placeOfBirthFromUser.hashCode()
        result = 31 * result + occupation.hashCode()
        result = 31 * result + occupationFromUser.hashCode()
        result = 31 * result + relationShip.hashCode()
        result = 31 * result + relationShipFromUser.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + purposeFromUser.hashCode()
        result = 31 * result + benfName.hashCode()
        result = 31 * result + benfIdFront.hashCode()
        result = 31 * result + benfIdBack.hashCode()
        result = 31 * result + isNewCustCreateOrEdit.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + receiveAgentId.hashCode()
        return result
    }

    /**
     * Every property, including the date of birth and both ID fields, is written out, so logging
     * an instance prints all of them.
     */
    override fun toString(): String {
        return "InternalAmlBeneficiaryData(pid=$pid, piType=$piType, aliasName=$aliasName, deliveryOption=$deliveryOption, dob=$dob, dobFromUser=$dobFromUser, nationality=$nationality, nationalityFromUser=$nationalityFromUser, placeOfBirth=$placeOfBirth, placeOfBirthFromUser=$placeOfBirthFromUser, occupation=$occupation, occupationFromUser=$occupationFromUser, relationShip=$relationShip, relationShipFromUser=$relationShipFromUser, purpose=$purpose, purposeFromUser=$purposeFromUser, benfName=$benfName, benfIdFront=$benfIdFront, benfIdBack=$benfIdBack, isNewCustCreateOrEdit=$isNewCustCreateOrEdit, channelId=$channelId, receiveAgentId=$receiveAgentId)"
    }

}
