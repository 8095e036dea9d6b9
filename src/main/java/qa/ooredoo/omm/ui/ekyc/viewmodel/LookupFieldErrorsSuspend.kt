/*
 * Checks that occupation, source of income, salary range and employer category each have a value.
 * Only the key of each CommonKeyValue is passed to checkRequiredField, along with a field key and
 * a label. Each result is written to the matching error field. The method returns true only if all
 * four results are null.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class LookupFieldErrorsSuspend(private val viewModel: EkycFormViewModel) {
    suspend operator fun invoke(
        occupation: CommonKeyValue,
        sourceOfIncome: CommonKeyValue,
        salaryRange: CommonKeyValue,
        employerCategory: CommonKeyValue
    ): Boolean {
        // A null result means the field passed; the return expression relies on that.
        viewModel.occupationError.value =
            viewModel.checkRequiredField(
                occupation.key,
                "OCCUPATION",
                R.string.occupation
            )
        viewModel.sourceOfIncomeError.value =
            viewModel.checkRequiredField(
                sourceOfIncome.key,
                "sourceOfIncome",
                R.string.txt_source_of_income
            )
        viewModel.salaryRangeError.value =
            viewModel.checkRequiredField(
                salaryRange.key,
                "salaryRange",
                R.string.txt_salary_range
            )
        viewModel.employerCategoryError.value =
            viewModel.checkRequiredField(
                employerCategory.key,
                "employerCategory",
                R.string.txt_employee_category
            )
        // Every field is checked; true only when none of them has an error
        return ((viewModel.occupationError.value == null) and (viewModel.sourceOfIncomeError.value == null) and (viewModel.salaryRangeError.value == null) and (viewModel.employerCategoryError.value == null))
    }
}
