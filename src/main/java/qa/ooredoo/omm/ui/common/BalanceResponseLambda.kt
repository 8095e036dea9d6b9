/*
 * Stores a BalanceResponse result on the owner, then starts the use case whose id was fixed when
 * this object was built.
 */
package qa.ooredoo.omm.ui.common

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse

internal class BalanceResponseLambda(private val owner: CommonViewModel3, useCaseId: Int) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    private val useCaseId: Int = useCaseId
    override fun invoke(it: Any) {
        // A result of any other type is ignored, so no use case is started.
        if (it is BalanceResponse) {
            owner.balanceLive.setValue(it)
            // Runs only after balanceLive already holds the new value.
            owner.startUseCase(useCaseId)
        }
        return Unit
    }
}
