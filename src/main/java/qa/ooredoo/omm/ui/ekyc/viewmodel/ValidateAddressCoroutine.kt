/*
 * Checks the five address fields, storing each result in its matching error holder on the view
 * model. It returns true only when all five holders are null, so null means a field passed.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

internal suspend fun EkycFormViewModel.validateAddress(
    zone: CommonKeyValue,
    zoneNumber: String,
    streetNumber: String,
    houseNumber: String,
    unitNumber: String
): Boolean {
    this.cityError.value = this.checkRequiredField(zone.key, "city", R.string.city)
    // Zone, street and house use the same pattern: one to four digits, but not all zeros. For
    // example, 12 and 0012 pass, while 0, 0000 and 12345 fail.
    this.zoneNumberError.value = this.validateField(
        zoneNumber,
        "ZONE_NUMBER",
        "^(?!0+$)\\d{1,4}$",
        R.string.txt_zone_number
    )
    this.streetError.value = this.validateField(
        streetNumber,
        "STREET",
        "^(?!0+$)\\d{1,4}$",
        R.string.txt_street_number
    )
    this.houseNumberError.value = this.validateField(
        houseNumber,
        "HOUSE_NUMBER",
        "^(?!0+$)\\d{1,4}$",
        R.string.txt_house_building_number
    )
    // The unit number takes 1 to 20 letters, digits, whitespace, hyphens, commas, ampersands or
    // hash signs.
    this.unitNumberError.value = this.validateField(
        unitNumber,
        "UNIT_NUMBER",
        "^([a-zA-Z0-9\\s\\-,&#]{1,20})$",
        R.string.txt_unit_number
    )
    return (this.cityError.value == null) and (this.zoneNumberError.value == null) and (this.streetError.value == null) and (this.houseNumberError.value == null) and (this.unitNumberError.value == null)
}
