/*
 * Base fragment that takes a UserSession and a UserDependency from Koin the first time each is
 * read. The lazy delegates use no locking, so both should only be read from one thread, normally
 * the main thread.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.fragment.app.Fragment
import app.dialog.ActionHelper
import app.dialog.EventHelper
import gd.UserDependency
import org.koin.android.ext.android.getKoin
import session.UserSession

abstract class BaseComposeFragment: Fragment() {

    val primaryDependency: UserSession by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(UserSession::class, null, null)
    }

    val secondaryDependency: UserDependency by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(UserDependency::class, null, null)
    }

    private val eventHelper = EventHelper()
    private val actionHelper = ActionHelper()
}
