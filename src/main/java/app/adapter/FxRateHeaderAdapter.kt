package app.adapter

/** The FX rate list's adapter (its section headers are rows of it), under the name the FX screen declares its header adapter by. */
typealias FxRateHeaderAdapter = qa.ooredoo.omm.ui.fxrate.FxRateAdapter
