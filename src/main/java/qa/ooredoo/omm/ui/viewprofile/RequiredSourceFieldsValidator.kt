/*
 * Checks that source of income, salary range and employee category have non-empty keys. For each
 * field it writes either a required message or null into a view-model holder, then returns whether
 * none of the holders has a message. Messages are produced only while isRefreshing is true, so
 * when it is false all three holders are cleared and the check passes as far as the holders show.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class RequiredSourceFieldsValidator(private val profileViewModel: ProfileViewModel) :
    suspend (CommonKeyValue, CommonKeyValue, CommonKeyValue) -> Boolean {
    override suspend operator fun invoke(source: CommonKeyValue, salary: CommonKeyValue, category: CommonKeyValue): Boolean {

        // Each message is the field label and the is_required text joined by a single space, and
        // null clears any earlier message for that field.
        profileViewModel.cityErrorText.setValue(
            if (source.key.isEmpty() && profileViewModel.isRefreshing) "${profileViewModel.application.getString(R.string.txt_source_of_income)}" +
                    " ${profileViewModel.application.getString(R.string.is_required)}" else null
        )

        profileViewModel.profileVisible.setValue(
            if (salary.key.isEmpty() && profileViewModel.isRefreshing) "${profileViewModel.application.getString(R.string.txt_salary_range)}" +
                    " ${profileViewModel.application.getString(R.string.is_required)}" else null
        )

        profileViewModel.nameLookupEnabled.setValue(
            if (category.key.isEmpty() && profileViewModel.isRefreshing) "${profileViewModel.application.getString(R.string.txt_employee_category)}" +
                    " ${profileViewModel.application.getString(R.string.is_required)}" else null
        )

       // The result is read back through value, not from the local conditions. It therefore
       // reflects whatever each holder reports after c().
       return profileViewModel.cityErrorText.getValue() == null &&
                profileViewModel.profileVisible.getValue() == null &&
                profileViewModel.nameLookupEnabled.getValue() == null
    }
}
