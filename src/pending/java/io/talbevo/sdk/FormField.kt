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
    /**
     * Replaces the generated toString only to print the prefix "Field"; add any new constructor
     * property here too, or it will not be printed.
     */
    override fun toString(): String =
        "Field(name=$name, label=$label, feedback=$feedback, type=$type, dateFormat=$dateFormat, " +
            "minLength=$minLength, maxLength=$maxLength, expiresIn=$expiresIn, " +
            "feedbackTimeRemaining=$feedbackTimeRemaining, feedbackTimeExpired=$feedbackTimeExpired, format=$format)"
}
