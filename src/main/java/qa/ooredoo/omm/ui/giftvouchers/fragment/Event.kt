package qa.ooredoo.omm.ui.giftvouchers.fragment

/** An analytics event the home sheet records: its name and its data. */
class Event(val name: String, val data: HashMap<String?, String?>)
