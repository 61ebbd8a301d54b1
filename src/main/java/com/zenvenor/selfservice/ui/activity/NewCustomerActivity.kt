/*
 * Hosts the retail navigation host fragment, optionally replacing its graph with the broadband
 * graph when the launching intent asks for it. onCreate records a session flag and sets up the
 * Apollo client. It then keeps a reference to the nav controller and recolours the toolbar on
 * every destination change, using the highlighted style only for the two broadband subscription
 * screens.
 */
package com.zenvenor.selfservice.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.NetworkRetail
import com.zenvenor.selfservice.ui.BaseActivity
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.attachBaseContext
import com.zenvenor.selfservice.utils.getRetailToolbarBackground

class NewCustomerActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_new_customer
    }

    /**
     * Assigned in onCreate once the host fragment is found; it stays null before that.
     */
    var controller: NavController? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        
        // Swap in the broadband navigation graph when requested by the caller
        if (intent.extras?.getBoolean("showBroadbandPage") == true) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_retail_fragment) as NavHostFragment

            val navInflater = navHostFragment.navController.navInflater
            val graph = navInflater.inflate(R.navigation.broadband_navigation)

            // Assigning the graph navigates to its start destination; a missing extra or a false
            // value leaves the layout's default graph.
            navHostFragment.navController.graph = graph
        }
        addToSession("CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS", true)

        NetworkRetail().setApolloClient(this)
        // The !! throws if no fragment with this id is in the layout.
        controller = supportFragmentManager.findFragmentById(R.id.nav_host_retail_fragment)!!.findNavController()
        // Navigation also calls the listener at once for the current destination, so the toolbar
        // matches the first screen too.
        controller?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.broadbandSubscriptionFragment -> {
                    getRetailToolbarBackground(true, session.isDarkMode())
                }
                R.id.broadbandSubscriptionConfirmationFragment -> {
                    getRetailToolbarBackground(true, session.isDarkMode())
                }
                else -> {
                    getRetailToolbarBackground(isDarkMode = session.isDarkMode())
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        attachBaseContext(newBase) {
            super.attachBaseContext(it)
        }
    }
}
