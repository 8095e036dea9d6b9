package qa.ooredoo.omm.ui.dashboard

import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import app.valtetec.ValteTecSession

class CommonIdNameListHandler(
    private val fragment: HomeFragment
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        val list = result as ArrayList<CommonIdName>
        if (list.isNotEmpty()) {
            val viewModel = fragment.viewModel
            for (name in list) {
                ValteTecSession.commonIdNameList().add(name)
            }
        }
        return Unit
    }
}
