package com.zenvenor.selfservice.ui.v5

import androidx.fragment.app.Fragment
import app.dialog.ActionHelper
import app.dialog.EventHelper
import ef.a_2
import gd.UserSession
import gd.UserDependency

abstract class BaseComposeFragment: Fragment() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must stay on one thread. Both
     * values resolve on first read, not at construction.
     */
    val primaryDependency: UserSession by lazy(LazyThreadSafetyMode.NONE) {
        a_2.a(this).e().j().g(UserSession::class, null, null)
    }

    val secondaryDependency: UserDependency by lazy(LazyThreadSafetyMode.NONE) {
        a_2.a(this).e().j().g(UserDependency::class, null, null)
    }

    private val eventHelper = EventHelper()
    private val actionHelper = ActionHelper()
}
