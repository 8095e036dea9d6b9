/*
 * Returns true only when the email, ID and field checks all passed.
 */
package qa.ooredoo.omm.ui.viewprofile

class ValidationResultCombiner {
    suspend operator fun invoke(
        email: Boolean,
        id: Boolean,
        fields: Boolean
    ): Boolean = email and id and fields
}
