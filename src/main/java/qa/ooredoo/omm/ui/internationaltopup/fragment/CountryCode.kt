package qa.ooredoo.omm.ui.internationaltopup.fragment

import qa.ooredoo.omm.data.model.responsemodel.CountryData

/** A country row of the top-up country sheet: the countries reply's CountryData (its observers add CountryData rows). */
typealias CountryCode = CountryData
