package qa.ooredoo.omm.ui.localtransfer

import android.content.Intent
import backend.WalletBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qa.ooredoo.omm.AppDriver
import qa.ooredoo.omm.LoginFlow
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.dashboard.MainActivity

/** Local bank transfer jobs, from the program's start: add a local bank recipient, send money to it. */
@RunWith(RobolectricTestRunner::class)
class LocalTransferJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val app = AppDriver()

    /** Logs in and picks "Local bank" on the home screen's transfer type sheet. */
    private fun openLocalTransfer(): LocalTransferActivity {
        backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        val home = LoginFlow.logIn(app, backend.backend(), "55123456", "1234")
        org.robolectric.RuntimeEnvironment.getApplication().startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val main = app.follow(15) as MainActivity
        main.listenerOptionsListClicked(CommonKeyValue("3", main.getString(R.string.local_bank), ""))
        return app.follow(15) as LocalTransferActivity
    }

    @Test
    fun addsALocalBankRecipient() {
        openLocalTransfer()
        println(app.screen())
    }
}
