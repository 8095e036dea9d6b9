package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Parcelable

/**
 * The cities reply as the select-recipient screen reads it (citiesLiveData): the cities it hands
 * the fare comparison (FareComparisonFragment, argument "cityList"). Nothing requests or posts it.
 */
class CitiesResponse(val cities: ArrayList<Parcelable> = arrayListOf())
