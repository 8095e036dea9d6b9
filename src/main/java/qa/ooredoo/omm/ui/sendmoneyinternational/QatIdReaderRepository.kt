/*
 * Holds, in its companion object, parameterless factories that each build a new MutableLiveData
 * when invoked; the class itself has no members or state. handler0 through handler29 build
 * MutableLiveData<Unit>, and the named factories further down build MutableLiveData<Any>. A caller
 * must keep the LiveData a factory returns in order to post to it and observe it, since invoking
 * the factory again yields an unrelated object with no observers and no value set.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * Has no instance members; everything is reached through the companion object.
 */
class QatIdReaderRepository {
    companion object {
        // Each factory creates a fresh instance on every call
        val handler0 = { androidx.lifecycle.MutableLiveData<Unit>() }
        /**
         * Each property holds a lambda of type () -> MutableLiveData<Unit>; reading the property
         * alone returns the lambda, and it must be invoked, as handler1(), to get a LiveData.
         */
        val handler1 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler2 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler3 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler4 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler5 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler6 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler7 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler8 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler9 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler10 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler11 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler12 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler13 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler14 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler15 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler16 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler17 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler18 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler19 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler20 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler21 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler22 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler23 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler24 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler25 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler26 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler27 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler28 = { androidx.lifecycle.MutableLiveData<Unit>() }
        val handler29 = { androidx.lifecycle.MutableLiveData<Unit>() }

        // The factories of the bank, branch and recipient lookups' LiveData, by the names the
        // view models take them under.
        val BANGLADESH_BANKS = { androidx.lifecycle.MutableLiveData<Any>() }
        val BANK_NAMES = { androidx.lifecycle.MutableLiveData<Any>() }
        val BRANCH_NAMES = { androidx.lifecycle.MutableLiveData<Any>() }
        val DISTRICT = { androidx.lifecycle.MutableLiveData<Any>() }
        val ROUTING_NUMBER = { androidx.lifecycle.MutableLiveData<Any>() }
        val IFSC = { androidx.lifecycle.MutableLiveData<Any>() }
        val BANK_CODE = { androidx.lifecycle.MutableLiveData<Any>() }
        val RECIPIENT_ID = { androidx.lifecycle.MutableLiveData<Any>() }
        val RECIPIENT_ALIAS = { androidx.lifecycle.MutableLiveData<Any>() }
        val FIELD_LIST = { androidx.lifecycle.MutableLiveData<Any>() }
        val PURPOSE_LIST = { androidx.lifecycle.MutableLiveData<Any>() }
        val PROMOTION = { androidx.lifecycle.MutableLiveData<Any>() }
        /**
         * These three have the same body and type as the named factories above, so one can stand
         * in for another.
         */
        val firstLiveDataFactory = { androidx.lifecycle.MutableLiveData<Any>() }
        val secondLiveDataFactory = { androidx.lifecycle.MutableLiveData<Any>() }
        val thirdLiveDataFactory = { androidx.lifecycle.MutableLiveData<Any>() }
        /**
         * Like every factory here, the LiveData it makes starts with no value, so an observer is
         * first called only once something is set or posted.
         */
        val CASH_IN_STATE_FACTORY = { androidx.lifecycle.MutableLiveData<Any>() }
        val RECIPIENT_STATE_FACTORY = { androidx.lifecycle.MutableLiveData<Any>() }
        val ERROR_STATE_FACTORY = { androidx.lifecycle.MutableLiveData<Any>() }
        /**
         * Despite lacking the FACTORY suffix, LOADING_STATE and ERROR_STATE are factories too, not
         * shared LiveData, so two reads followed by invocation give two separate LiveData objects.
         */
        val LOADING_STATE = { androidx.lifecycle.MutableLiveData<Any>() }
        val ERROR_STATE = { androidx.lifecycle.MutableLiveData<Any>() }
    }
}
