package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import reflection.GenericTypeHolder

/**
 * The subclass keeps the full ArrayList<CommonIdName> type available at runtime despite erasure.
 */
class CommonIdNameListToken: GenericTypeHolder<ArrayList<CommonIdName>>()
