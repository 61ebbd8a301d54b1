/*
 * Base class for screens whose own layout is placed inside a shared frame. onCreateView inflates
 * fragment_base, and onViewCreated then inflates the subclass's getLayout() into that frame's
 * stub. It then calls created(view) and wires the empty-state back button to navigate up. Each
 * instance owns one dialog manager and one bottom-sheet manager, reached through the show and
 * dismiss helpers. The logging helpers send every event to both Firebase Analytics and AppsFlyer.
 */
package com.zenvenor.selfservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.handleCourtineApiError
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.show
import dialog.AppDialog
import dialogs.BottomSheetDialogManager
import dialogs.DialogManager
import app.databinding.EmptyStateStubBinding
import preferences.AppPreferenceUtils
import session.UserSession
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import cache.CacheStore
import java.util.HashMap

abstract class BaseFragment : Fragment() {

    /**
     * Layout resource that inflateView puts into the stub of fragment_base.
     */
    abstract fun getLayout(): Int
    /**
     * Assigned by the stub's inflate listener during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boundView: View

    private lateinit var bindView: EmptyStateStubBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The shared frame is inflated here, not getLayout(); the subclass content arrives later
        // through the stub.
        bindView =
            DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false)
        return bindView.root
    }


    /**
     * Resolved by Koin lazily, on first access.
     */
    protected val session: UserSession by inject()
    protected val appPreferenceUtils: AppPreferenceUtils by inject()

    private val currentBottomSheetDialog = BottomSheetDialogManager()
    private val currentDialog = DialogManager()

    fun showDialog(dialog: AppDialog) {
        currentDialog.show(dialog)
    }

    /**
     * A null dialog is ignored.
     */
    fun showBottomSheetDialog(dialog: BottomSheetDialog?) {
        if (dialog != null) {
            currentBottomSheetDialog.show(dialog)
        }
    }

    fun dismissDialog() {
        currentDialog.dismiss()
    }

    // The container two levels below the fragment's root view
    fun getParent(): ViewGroup {
        // Throws if there is no view yet, if the hierarchy has no first child at either level, or
        // if those children are not ViewGroups.
        return ((view as ViewGroup)[0] as ViewGroup)[0] as ViewGroup
    }

    fun dismissBottomSheetDialog() {
        currentBottomSheetDialog.dismiss()
    }

    /**
     * Unlike logError, this cast is unchecked, so a host that is not a BaseActivity throws
     * ClassCastException.
     */
    fun handleException(error: Throwable?, errorMessage: String? = null) {
        (requireActivity() as BaseActivity).handleException(error, errorMessage)
    }

    /**
     * Builds the same purchase data twice: valueMap for AppsFlyer and bundle for Firebase. Payment
     * and shipping are added only when both are given, so passing just one of them sends neither.
     */
    fun appShopLogEvent(
        eventName: String,
        price: Double,
        item_Name: String,
        item_Id: String,
        quantity: Long,
        payment_method: String? = null,
        shipping_method: String? = null,
    ) {
        val bundle = Bundle()
        val valueMap = HashMap<String, Any>()

        if (payment_method != null && shipping_method != null) {
            valueMap["item_name"] = item_Name
            valueMap["item_category"] = "shop"
            valueMap["price"] = price
            valueMap["quantity"] = quantity
            valueMap["payment_method"] = payment_method
            valueMap["shipping_method"] = shipping_method
            valueMap["af_currency"] = "SEK"
        } else {
            valueMap["item_name"] = item_Name
            valueMap["item_category"] = "shop"
            // This branch keys price and quantity by the Firebase parameter constants rather than
            // literal strings.
            valueMap[FirebaseAnalytics.Param.PRICE] = price
            valueMap[FirebaseAnalytics.Param.QUANTITY] = quantity

            valueMap["af_currency"] = "SEK"
        }

        if (payment_method != null && shipping_method != null) {
            bundle.putString("item_name", item_Name)
            bundle.putString("item_category", "shop")
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
            bundle.putString("payment_method", payment_method)
            bundle.putString("shipping_method", shipping_method)
            // Firebase gets the currency under its standard currency parameter, while the
            // AppsFlyer map uses af_currency.
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "SEK")
        } else {
            bundle.putString("item_name", item_Name)
            bundle.putString("item_category", "shop")
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "SEK")
        }


        FirebaseAnalytics.getInstance(requireActivity()).logEvent(eventName, bundle)
        val afInstance = AppsFlyerLib.getInstance()
        afInstance.logEvent(requireActivity(), eventName, valueMap)
    }

    /**
     * The safe cast makes this a no-op when the host is not a BaseActivity.
     */
    fun logError(error: java.lang.Exception) {
        (requireActivity() as? BaseActivity)?.logError(error)
    }

    fun logEvent(eventName: String) {
        // A null bundle logs the event with no parameters.
        FirebaseAnalytics.getInstance(requireActivity()).logEvent(eventName, null)
        val afInstance = AppsFlyerLib.getInstance()
        afInstance.logEvent(requireActivity(), eventName, null)
    }

    fun displayErrorMessage(message: String?, mexception: java.lang.Exception) {
        requireContext().handleCourtineApiError(message, mexception)
    }

    open fun inflateView() {
        // The listener is set before inflate() so that boundView is assigned during inflation; the
        // safe calls skip both steps when the proxy holds no stub.
        bindView.stubProxy.setOnInflateListener { _, inflated -> boundView = inflated }
        bindView.stubProxy.viewStub?.layoutResource = getLayout()
        bindView.stubProxy.viewStub?.inflate()
    }

    open fun created(view: View) {}

    /**
     * Every entry becomes a string parameter in Firebase, and AppsFlyer receives the same map
     * unchanged.
     */
    fun logEvent(eventName: String, map: Map<String, String>) {
        val bundle = Bundle()

        map.forEach {
            bundle.putString(it.key, it.value)
        }

        FirebaseAnalytics.getInstance(requireActivity()).logEvent(eventName, bundle)
        val afInstance = AppsFlyerLib.getInstance()
        afInstance.logEvent(requireActivity(), eventName, map)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflation runs before created(view) so subclasses can use boundView there.
        inflateView()
        showBackgroundSlant()
        created(view)

        // Every layout used with this class must contain empty_screen with button_empty_back,
        // otherwise the next lines throw.
        val emptyView = requireView().findViewById<View>(R.id.empty_screen)

        val btnEmpyBack = emptyView.findViewById<AppCompatButton>(R.id.button_empty_back)
        btnEmpyBack.setOnClickListener {
            findNavController()
                .navigateUp()
        }
    }

    private fun showBackgroundSlant() {
    }

    fun displayLoading(loading: Boolean) {
        // The coroutine runs on the main thread and is cancelled with the view's lifecycle;
        // calling this while the fragment has no view throws. If the activity has no loading_view,
        // nothing happens.
        viewLifecycleOwner.lifecycleScope.launch {
            if (loading) {
                requireActivity().findViewById<RelativeLayout>(R.id.loading_view)
                    ?.show()
            } else {
                requireActivity().findViewById<RelativeLayout>(R.id.loading_view)?.hide()
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
    }

    fun hideBackgroundSlant() {

    }

    private fun arrivingAtThisFragment(destination: NavDestination): Boolean {
        // Returns true when the destination, whether a fragment or a dialog destination, names
        // this fragment's runtime class.
        if ((destination as? FragmentNavigator.Destination)?.className != javaClass.name &&
            (destination as? DialogFragmentNavigator.Destination)?.className != javaClass.name
        ) {
            return false
        }
        return true
    }


    /**
     * Read once when the fragment is constructed and null if nothing is cached; the JvmName keeps
     * this getter from clashing with getCachedSubscription().
     */
    @get:JvmName("cachedSubscriptionRow")
    val cachedSubscription = CacheStore.getInstance().data()["cache_subscription_row"] as Subscriptions?

    /** The same subscription, for callers that ask for it by its getter's name. */
    fun getCachedSubscription() = cachedSubscription
}
