package io.talbevo.sdk

data class FormField(
    val name: String,
    val label: Int,
    val feedback: Int,
    val type: FieldType = FieldType.STRING,
    val dateFormat: String = "yyyy-MM-dd",
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val expiresIn: Int? = null,
    val feedbackTimeRemaining: Int? = null,
    val feedbackTimeExpired: Int? = null,
    val format: String? = null,
) {
    /** A field by key, placeholder and feedback text (the lookup flows that name them so). */
    constructor(key: String, placeHolderText: Int, feedBackText: Int, type: FieldType) :
        this(key, placeHolderText, feedBackText, type, "yyyy-MM-dd")

    /** The same with its length bounds and input pattern (e.g. "#### ### ####"). */
    constructor(key: String, placeHolderText: Int, feedBackText: Int, type: FieldType, minLength: Int?, maxLength: Int?, pattern: String? = null) :
        this(key, placeHolderText, feedBackText, type, "yyyy-MM-dd", minLength, maxLength, format = pattern)

    /** A field of a fixed length with its input grouping, or an OTP field with its expiry and its
     *  time-remaining and expired feedback texts. */
    constructor(
        name: String, label: Int, feedback: Int, type: FieldType, length: Int, inputLength: Int,
        inputGrouping: String? = null, expireIn: Int? = null, feedbackTimeRemaining: Int? = null,
        feedbackTimeExpired: Int? = null
    ) : this(name, label, feedback, type, "yyyy-MM-dd", length, inputLength, expireIn, feedbackTimeRemaining, feedbackTimeExpired, inputGrouping)

    /**
     * Replaces the generated toString only to print the prefix "Field"; add any new constructor
     * property here too, or it will not be printed.
     */
    override fun toString(): String =
        "Field(name=$name, label=$label, feedback=$feedback, type=$type, dateFormat=$dateFormat, " +
            "minLength=$minLength, maxLength=$maxLength, expiresIn=$expiresIn, " +
            "feedbackTimeRemaining=$feedbackTimeRemaining, feedbackTimeExpired=$feedbackTimeExpired, format=$format)"
}
