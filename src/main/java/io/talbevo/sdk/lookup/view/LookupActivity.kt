package io.talbevo.sdk.lookup.view

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import io.talbevo.sdk.DocumentFormFlow
import io.talbevo.sdk.DocumentLookupFlow
import io.talbevo.sdk.DocumentLookupFlow2
import io.talbevo.sdk.DocumentLookupSteps
import io.talbevo.sdk.DocumentStepSource
import io.talbevo.sdk.FormField
import io.talbevo.sdk.R
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.specifications.LookupSpecification

/**
 * The registry lookup (started by EnrollmentActivity with the lookup specification under
 * "key_lookup"): the form step, then the OTP step where the document type has one. The steps are
 * the document type's flow; the fragments read and fill it through [getLookupFlow] / [flow].
 */
class LookupActivity : TalbevoBaseActivity() {

    lateinit var navController: NavController
    private lateinit var lookupFlow: LookupFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val spec: LookupSpecification? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("key_lookup", LookupSpecification::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("key_lookup")
        lookupFlow = LookupFlow(stepsFor(spec?.documentType ?: DocumentType.IND_ID))

        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(container)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(R.id.container, host).setPrimaryNavigationFragment(host).commitNow()
        navController = host.navController
        navController.graph = lookupGraph(navController)
    }

    /** The form fragment is up: the flow starts again at its first step. */
    fun onLookupFormCreated() {
        lookupFlow.first()
    }

    /** The OTP step is up: the flow stands at the step after the form. */
    fun setupFlow() {
        lookupFlow.first()
    }

    fun getLookupFlow(): LookupFlow = lookupFlow
    fun flow(): LookupFlow = lookupFlow
    fun token(): String = getToken()
    fun getSessionId(): String = TalbevoSDK.appContainer.preferenceStore.getString("key_session_id") ?: ""
    fun sessionId(): String = getSessionId()

    private fun lookupGraph(controller: NavController): NavGraph {
        val provider = controller.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        val form = FragmentNavigator.Destination(fragments).apply {
            id = R.id.lookupForm
            setClassName(LookupFormFragment::class.java.name)
            putAction(R.id.action_lookup_to_otp, NavAction(R.id.lookupOtp))
        }
        val otp = FragmentNavigator.Destination(fragments).apply {
            id = R.id.lookupOtp
            setClassName(LookupOTPFragment::class.java.name)
        }
        graph.addDestination(form)
        graph.addDestination(otp)
        graph.setStartDestination(form.id)
        return graph
    }

    companion object {
        /** The steps of each document family's lookup. */
        fun stepsFor(type: DocumentType): DocumentStepSource = when (type) {
            DocumentType.NGA_NIN, DocumentType.NGA_BVN, DocumentType.NGA_DL, DocumentType.NGA_VOTER_ID ->
                DocumentLookupFlow2(type, emptyList(), emptyMap())
            DocumentType.UGA_VOTER_ID -> DocumentLookupSteps(type, emptyList(), emptyMap())
            DocumentType.ZAF_ID -> DocumentFormFlow(type, emptyList(), emptyMap())
            else -> DocumentLookupFlow(type)
        }
    }
}

/**
 * A lookup in progress: the document type's steps and the values collected over them (entered in
 * the form, or handed back by the server as hidden fields for the next step).
 */
class LookupFlow(private val steps: DocumentStepSource) {
    private val values: MutableMap<String, String> = mutableMapOf()

    fun getDocumentType(): DocumentType = steps.documentType
    fun documentType(): DocumentType = steps.documentType
    fun getFields(): List<FormField> = steps.currentStep
    fun current(): List<FormField> = steps.currentStep
    fun first(): List<FormField> = steps.first()
    fun next(): List<FormField> = steps.next()
    fun getCollectedValues(): MutableMap<String, String> = values
    fun formFields(): MutableMap<String, String> = values

    fun setInputValues(input: MutableMap<String, String>) {
        values.putAll(input)
        steps.formData = values.toMap()
    }

    fun getEndpoint(): String = steps.path
    fun endpoint(): String = steps.path
}
