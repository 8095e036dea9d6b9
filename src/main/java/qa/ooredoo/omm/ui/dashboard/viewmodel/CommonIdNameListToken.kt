/*
 * Gson type token that carries the generic type ArrayList<CommonIdName>.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import com.google.gson.reflect.TypeToken

class CommonIdNameListToken: TypeToken<ArrayList<CommonIdName>>()
