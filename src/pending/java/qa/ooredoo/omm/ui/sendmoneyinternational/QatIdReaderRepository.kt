package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * Thirty factories with identical bodies. Choosing one over another changes only which property is
 * referenced, not what it builds.
 */
class QatIdReaderRepository {
    companion object {
        // Each factory creates a fresh instance on every call
        val handler0 = { androidx.lifecycle.x_2<Unit>() }
        /**
         * Same body as handler0, kept as a separate property, so editing one factory leaves the
         * others unchanged.
         */
        val handler1 = { androidx.lifecycle.x_2<Unit>() }
        val handler2 = { androidx.lifecycle.x_2<Unit>() }
        val handler3 = { androidx.lifecycle.x_2<Unit>() }
        val handler4 = { androidx.lifecycle.x_2<Unit>() }
        val handler5 = { androidx.lifecycle.x_2<Unit>() }
        val handler6 = { androidx.lifecycle.x_2<Unit>() }
        val handler7 = { androidx.lifecycle.x_2<Unit>() }
        val handler8 = { androidx.lifecycle.x_2<Unit>() }
        val handler9 = { androidx.lifecycle.x_2<Unit>() }
        val handler10 = { androidx.lifecycle.x_2<Unit>() }
        val handler11 = { androidx.lifecycle.x_2<Unit>() }
        val handler12 = { androidx.lifecycle.x_2<Unit>() }
        val handler13 = { androidx.lifecycle.x_2<Unit>() }
        val handler14 = { androidx.lifecycle.x_2<Unit>() }
        val handler15 = { androidx.lifecycle.x_2<Unit>() }
        val handler16 = { androidx.lifecycle.x_2<Unit>() }
        val handler17 = { androidx.lifecycle.x_2<Unit>() }
        val handler18 = { androidx.lifecycle.x_2<Unit>() }
        val handler19 = { androidx.lifecycle.x_2<Unit>() }
        val handler20 = { androidx.lifecycle.x_2<Unit>() }
        val handler21 = { androidx.lifecycle.x_2<Unit>() }
        val handler22 = { androidx.lifecycle.x_2<Unit>() }
        val handler23 = { androidx.lifecycle.x_2<Unit>() }
        val handler24 = { androidx.lifecycle.x_2<Unit>() }
        val handler25 = { androidx.lifecycle.x_2<Unit>() }
        val handler26 = { androidx.lifecycle.x_2<Unit>() }
        val handler27 = { androidx.lifecycle.x_2<Unit>() }
        val handler28 = { androidx.lifecycle.x_2<Unit>() }
        val handler29 = { androidx.lifecycle.x_2<Unit>() }
    }
}
