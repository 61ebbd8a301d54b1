/*
 * Builds the account screen as a Compose tree inside a fragment whose layout holds a compose
 * container. On creation the fragment asks the shared view model to start four loads, then
 * composes a scrolling column of cards that reads the matching four state values: a prepaid card
 * prompt, personal info, GDPR rights, settings and a logout button. Row clicks either navigate,
 * open bottom-sheet modals on the parent fragment manager, or launch coroutines. Each GDPR modal
 * receives a callback that reloads the view-model data it was built from. Notification and
 * language choices are written to session, cache or preferences before the screen reacts.
 */
package com.zenvenor.selfservice.ui.account

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import cache.CacheStore
import com.google.firebase.messaging.FirebaseMessaging
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.Head
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.ui.SubMenuRow
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.InfoModal
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.InfoModalGdprScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.InfoModalNotification
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.LanguageModal
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.GDPRResponse
import com.zenvenor.selfservice.utils.GdprType
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.getContentfulAppConfig
import com.zenvenor.selfservice.utils.getContentfulAppContent
import com.zenvenor.selfservice.utils.logoutAppSession
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.openAppInStore
import app.databinding.ComposeBackgroundBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.FeedbackDialog
import app.theme.AppTheme
import app.theme.Typefaces as AppTypography
import selfservice.viewmodel.SelfServiceViewModel

/**
 * Fragment that owns the account screen; the view model and layout id are what it hands to the
 * base fragment's lifecycle.
 */
class AccountComposeFragment : BaseFragment() {
    /**
     * View model resolved through Koin; both the compose content and the click handlers go through
     * this one instance.
     */
    internal val viewModel: SelfServiceViewModel by viewModel()
    /**
     * Nullable because it only exists once the view is created; setupComposeContent bails out when
     * it is still null.
     */
    private var binding: ComposeBackgroundBinding? = null

    /**
     * Binds before composing, so the compose container exists by the time setupComposeContent
     * looks it up. The loads start first so their requests are already in flight when the first
     * frame reads the state values.
     */
    override fun created(view: View) {
        binding = ComposeBackgroundBinding.bind(boundView)
        loadAccountData()
        setupComposeContent()
    }

    /**
     * Layout inflated by the base fragment; its root is what ComposeBackgroundBinding binds to.
     */
    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * Starts the four loads whose results feed AccountContent: user details, GDPR preferences,
     * summary and devices.
     */
    private fun loadAccountData() {
        viewModel.refreshUserDetails()
        viewModel.loadCurrentPreferences()
        viewModel.loadSummary()
        viewModel.loadDevices()
    }

    /**
     * Without a binding there is no container, so nothing is composed.
     */
    private fun setupComposeContent() {
        val composeView = binding?.composeContainer ?: return
        // Disposes the composition when the view tree's lifecycle is destroyed, tying it to the
        // fragment's view rather than to the fragment object.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // The four state values are read inside this lambda, so they are taken at composition
        // time, not when setContent is called.
        composeView.setContent {
            AppTheme {
                AccountContent(
                    personal = viewModel.userDetailsState.value,
                    gdpr = viewModel.profileState.value,
                    settings = viewModel.summaryState.value,
                    details = viewModel.devicesState.value,
                )
            }
        }
    }

    /**
     * Lays out every card in a fixed order, separated by spacers from the dimension resources. Any
     * argument may be null while its load is pending, and each section handles that itself.
     */
    @Composable
    private fun AccountContent(
        personal: ApiResponseData<*>?,
        gdpr: ApiResponseData<*>?,
        settings: ApiResponseData<*>?,
        details: ApiResponseData<*>?,
    ) {
        // Screen text comes from content keyed "Settings"; if it is missing, the heading below
        // falls back to an empty string.
        val contentfulAppContent =
            getContentfulAppContent("Settings", appPreferenceUtils)
        // A Box stacks its children, so the full-size image is drawn behind the column and scrolls
        // along with it.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)
                    .verticalScroll(rememberScrollState()),
        ) {
            // Decorative only, hence no content description; the tint follows the theme so it
            // matches the background colour.
            Image(
                painter = painterResource(id = R.drawable.slant_product),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(AppTheme.colors.imageTint),
            )
            Column {
                BoxedText(
                    text = contentfulAppContent?.title()?.toString().orEmpty(),
                    textStyle = AppTypography.heading,
                    modifier =
                        Modifier
                            .padding(top = dimensionResource(R.dimen.spacing_16))
                            .padding(horizontal = dimensionResource(R.dimen.spacing_16)),
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                // A card with fixed copy and a button; its only action is the navigation in
                // openAddPrepaidCard.
                OuterCard(
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = AppTheme.colors.cardBackground,
                    elevation = 0.dp,
                    content = {
                        Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_24))) {
                            FourMedium(
                                text = "Har du ett kontantkort som inte fungerar?",
                                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing0)),
                            )
                            ThreeMedium(
                                text = "Du som har skaffat eller har ett kontantkort sen tidigare behöver registrera det för att kunna använda och ladda det.",
                                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                            )
                            ButtonComponent(
                                size = ButtonSize.Large,
                                text = "Registrera kontantkort",
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    openAddPrepaidCard()
                                },
                            )
                        }
                    },
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                // Only the user-details value is passed on; the other three go to the GDPR
                // section.
                PersonalInfoSection(personal)

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                // Each of the three values drives its own GDPR row, so they must stay in this
                // order to match GdprSection's parameters.
                GdprSection(gdpr, settings, details)

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                SettingsSection()

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
                // Logout runs as a coroutine; see logout for the order of steps.
                ButtonComponent(
                    type = ButtonType.Blackish,
                    size = ButtonSize.Medium,
                    text = stringResource(R.string.menu_logout),
                    icon = R.drawable.ic_arrow_right_always_black,
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                    onClick = {
                        logout()
                    },
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
            }
        }
    }

    /**
     * Three of the rows open a permission modal, each tied to one data value, one GdprType and one
     * reload. If a row's data holds no permissions, the tap does nothing.
     */
    @Composable
    private fun GdprSection(
        gdpr: ApiResponseData<*>?,
        settings: ApiResponseData<*>?,
        details: ApiResponseData<*>?,
    ) {
        OuterCard(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = AppTheme.colors.cardBackground,
            elevation = 0.dp,
            content = {
                Column {
                    Head(text = stringResource(R.string.settings_rights))
                    SubMenu {
                        ThreeLight(
                            text = stringResource(R.string.gdpr_objections_body_part_two),
                            modifier =
                                Modifier.padding(
                                    horizontal = dimensionResource(R.dimen.spacing_24),
                                    vertical = dimensionResource(R.dimen.spacing_24),
                                ),
                        )
                        // Cookies info is static text from resources, so it needs none of the
                        // loaded data.
                        SubMenuRow(
                            title = R.string.label_gdpr_cookies_title,
                            showArrow = true,
                            onClick = {
                                openCookiesInfo()
                            },
                        )
                        // Traffic-data permissions come from the gdpr value; after an update,
                        // loadCurrentPreferences refreshes that same value.
                        SubMenuRow(
                            title = R.string.gdpr_traffic_data_title,
                            showArrow = true,
                            onClick = {
                                openGdprPermissions(
                                    gdpr,
                                    GdprType.TRAFFICKDATA,
                                    R.string.gdpr_traffic_data_title,
                                ) {
                                    viewModel.loadCurrentPreferences()
                                }
                            },
                        )
                        // Marketing opt-out is built from the details value, and loadDevices
                        // reloads it after an update.
                        SubMenuRow(
                            title = R.string.gdpr_marketing_title,
                            showArrow = true,
                            onClick = {
                                openGdprPermissions(
                                    details,
                                    GdprType.OPTOUT,
                                    R.string.gdpr_marketing_title,
                                ) {
                                    viewModel.loadDevices()
                                }
                            },
                        )
                        // Objection permissions are built from the settings value, and loadSummary
                        // reloads it after an update.
                        SubMenuRow(
                            title = R.string.gdpr_objections_title,
                            showArrow = false,
                            onClick = {
                                openGdprPermissions(
                                    settings,
                                    GdprType.OBJECTION,
                                    R.string.gdpr_objections_title,
                                ) {
                                    viewModel.loadSummary()
                                }
                            },
                        )
                    }
                }
            },
        )
    }

    /**
     * Shows the email and either a formatted address or a missing-address row. While details or
     * its data is null, the safe calls leave the subtitles null.
     */
    @Composable
    private fun PersonalInfoSection(details: ApiResponseData<*>?) {
        OuterCard(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = AppTheme.colors.cardBackground,
            elevation = 0.dp,
            content = {
                Column {
                    Head(text = stringResource(R.string.your_information))
                    SubMenu {
                        // The email row is non-clickable, so showArrow is purely visual here.
                        SubMenuRow(
                            subTitle =
                                (details?.data as
                                    UserDetailsResponse?)?.customerLegalInformation?.email,
                            showArrow = true,
                            clickable = false,
                        )
                        // The branch depends on the session, not on the loaded details, so the
                        // address row can appear with a null address while details are still
                        // loading.
                        if (session.hasAddress()) {
                            SubMenuRow(
                                subTitle =
                                    Formatting().getFormattedAddress(
                                        (details?.data as
                                            UserDetailsResponse?)?.customerLegalInformation?.address,
                                    ),
                                showArrow = false,
                            )
                        } else {
                            SubMenuRow(title = R.string.missing_address, showArrow = false)
                        }
                    }
                }
            },
        )
    }

    @Composable
    private fun SettingsSection() {
        OuterCard(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = AppTheme.colors.cardBackground,
            elevation = 0.dp,
            content = {
                Column {
                    Head(text = stringResource(R.string.settings_settings))
                    SubMenu {
                        // Config is read on every composition of this block; if it is null, the
                        // comparison below is false and the notification row is hidden.
                        val contentfulAppConfig = getContentfulAppConfig()
                        if (contentfulAppConfig?.pushNotifications == true) {
                            SubMenuRow(
                                title = R.string.notification_title,
                                showArrow = true,
                                onClick = {
                                    openNotificationInfo()
                                },
                            )
                        }

                        SubMenuRow(
                            title = R.string.language_title,
                            showArrow = true,
                            onClick = {
                                openLanguageModal()
                            },
                        )

                        // Autogiro is a separate screen reached through the navigation graph
                        // rather than a modal.
                        SubMenuRow(
                            title = R.string.label_autogiro,
                            showArrow = true,
                            onClick = {
                                navigateToFragment(R.id.action_navigation_account_to_autogiroFragment)
                            },
                        )

                        // The dialog receives this fragment through both callback objects so it
                        // can report back to it.
                        SubMenuRow(
                            title = R.string.menu_rate,
                            showArrow = false,
                            onClick = {
                                FeedbackDialog(requireContext(), OnRatingSelected(this@AccountComposeFragment), OnFeedbackSubmitted(this@AccountComposeFragment)).show()
                            },
                        )
                    }
                }
            },
        )
    }

    /**
     * Fetches the Firebase messaging token through a completion listener. On failure it returns
     * without changing anything. A non-null token is stored in the session under "fcm_token", and
     * only then is push consent set to true.
     */
    private fun registerPushToken() {
        lifecycleScope.launch(Dispatchers.Main) {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }

                    val fcmToken = task.result
                    // The push consent update happens only when a token was actually stored, so
                    // consent true implies a token is in the session.
                    if (fcmToken != null) {
                        addToSession("fcm_token", fcmToken)
                        viewModel.updatePushConsent(true)
                    }
                }
        }
    }

    /**
     * Finishes the current activity before starting the dashboard, so the back stack does not keep
     * the old instance.
     */
    private fun openDashboard() {
        requireActivity().finishAfterTransition()
        startActivity(Intent(requireActivity(), DashboardScreen::class.java))
    }

    /**
     * CLEAR_TASK with NEW_TASK empties the task, leaving the login screen as its only activity;
     * the finish below then closes the old activity.
     */
    private fun openLogin() {
        val intent = Intent(requireActivity(), LoginScreen::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finishAfterTransition()
    }

    private fun openAddPrepaidCard() {
        navigateToFragment(
            R.id.action_navigation_account_to_addNewPrepaidCardFragment,
        )
    }

    /**
     * Runs on the view lifecycle's scope, so the sequence is cancelled if the view is destroyed
     * part way. Server logout comes first, then local session teardown and the analytics event,
     * then navigation.
     */
    private fun logout() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.logout()
            // The two 200 ms pauses space the steps out before the next one starts; openLogin is
            // always the last step.
            delay(200)
            logoutAppSession(session)
            logEvent("logout_tap")
            delay(200)
            openLogin()
        }
    }

    /**
     * Static modal built from string resources and shown under the tag "info", the same tag the
     * other info modals use.
     */
    private fun openCookiesInfo() {
        InfoModal(
            header = getString(R.string.label_gdpr_cookies_title),
            title = getString(R.string.label_gdpr_cookies_title),
            info = getString(R.string.label_gdpr_cookies_desc),
        ).show(parentFragmentManager, "info")
    }

    /**
     * Shows a permission modal only when data holds a GDPRResponse with at least one permission.
     * Null data, a null list or an empty list all return early. onUpdated is handed to the modal
     * so the caller decides which load to repeat.
     */
    private fun openGdprPermissions(
        data: ApiResponseData<*>?,
        type: GdprType,
        titleRes: Int,
        onUpdated: () -> Unit,
    ) {
        // The check yields true only for a non-empty list, so the not-null assertion below cannot
        // fail on null data.
        if ((
                (data?.data as GDPRResponse?)?.permissionlist
                    ?.isNotEmpty() == true
            ).not()
        ) {
            return
        }
        InfoModalGdprScreen(
            type,
            getString(titleRes),
            (data?.data as GDPRResponse?)?.permissionlist!!,
            onUpdated,
        ).show(parentFragmentManager, "info")
    }

    /**
     * Opens the notification modal preselected from the cached consent flag. A missing or null
     * cache entry shows as off.
     */
    private fun openNotificationInfo() {
        val cacheStore = CacheStore.getInstance()
        var pushBoolConsent: Boolean? = null
        if (cacheStore.cache().get("cache_push_bool_consent") != null) {
            pushBoolConsent = cacheStore.cache().get("cache_push_bool_consent") as Boolean?
        }
        InfoModalNotification(
            header = getString(R.string.notification_title),
            title = getString(R.string.label_notification_title),
            info = getString(R.string.label_notification_desc),
            selected = pushBoolConsent ?: false,
            apiCallback = {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Turning notifications off only updates consent. Turning them on registers a
                    // token, which sets consent itself, and then checks the system setting.
                    if (!it) {
                        viewModel.updatePushConsent(false)
                    } else {
                        registerPushToken()
                        openAppSettingsIfNeeded()
                    }
                }
            },
        ).show(parentFragmentManager, "info")
    }

    // Sends the user to the system app settings when notifications are blocked.
    private suspend fun openAppSettingsIfNeeded() {
        // The pause lets the token registration start before the system setting is checked.
        delay(500)
        // If the system blocks notifications, an in-app consent alone has no visible effect, so
        // the app's settings page is opened for this package.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            val intent =
                Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", requireActivity().packageName, null),
                )
            // NEW_TASK starts the settings page in its own task, apart from this app's back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Changes the stored language and restarts into the dashboard. If no code is stored, "sv" is
     * shown as selected.
     */
    private fun openLanguageModal() {
        val currentLanguage = appPreferenceUtils.getString("LANGUAGE_CODE") ?: "sv"
        LanguageModal(
            header = getString(R.string.language_title),
            selectedLanguageCode = currentLanguage,
        ) { lang ->
            lifecycleScope.launch {
                // Only "sv" and "en" are written; any other code leaves the stored value
                // unchanged, but the dashboard is still reopened.
                when (lang) {
                    "sv" -> {
                        appPreferenceUtils.putString("LANGUAGE_CODE", "sv")
                    }

                    "en" -> {
                        appPreferenceUtils.putString("LANGUAGE_CODE", "en")
                    }
                }
                // After the pause, openDashboard finishes this activity and starts the dashboard,
                // so the screens are rebuilt after the language change.
                delay(500)
                openDashboard()
            }
        }.show(parentFragmentManager, "changeLanguage")
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. The result only logs whether push was granted.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted) {
                logEvent("push_is_activated")
            } else {
                logEvent("push_is_deactivated")
            }
        }
}
