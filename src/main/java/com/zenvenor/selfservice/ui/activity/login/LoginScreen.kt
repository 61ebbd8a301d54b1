/*
 * Runs the login screen. On creation it resets the stored session flags, draws a Compose login
 * layout from cached CIAM login content (with fixed Swedish fallback texts), watches the view
 * model's redirect results and loads campaign content in the background. Both login buttons call
 * viewModel.startLogin with the same path; a SUCCESS result that carries a login URL opens a
 * CiamBottomSheet. The sheet's session callback stores the SFSession cookie and opens the
 * dashboard. A deep link that reaches onNewIntent with an SFSession query parameter takes the same
 * shortcut to the dashboard.
 */
package com.zenvenor.selfservice.ui.activity.login

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import cache.CacheStore
import coil.compose.rememberAsyncImagePainter
import com.apollographql.apollo.coroutines.toDeferred
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.data.NetworkContentFulApp
import com.zenvenor.selfservice.ui.BaseActivity
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.TwoMedium
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.CiamBottomSheet
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.handleFirebaseConfig
import com.zenvenor.selfservice.utils.logoutAppSession
import app.campaign.CiamLoginContentQuery
import app.campaign.ContentfulCampaignsQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.PdfResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.ColorPalette
import app.theme.Typefaces
import app.login.LoginViewModel

class LoginScreen : BaseActivity() {

    /**
     * Set to true when the onCreate coroutine starts, and set to false 5000 ms after a login sheet
     * is shown.
     */
    private var splashVisible = true

    /**
     * Resolved lazily by Koin on first access. The view model supplies the redirect results,
     * startLogin and checkLoginStatus.
     */
    private val viewModel: LoginViewModel by viewModel()

    /**
     * Assigned only in showCiamLogin, so reading it before a SUCCESS result with a login URL
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: CiamBottomSheet

    /**
     * Handles each value emitted by viewModel.redirect. data.data is cast to PdfResponse; if it is
     * null or has no loginUrl, a SUCCESS result does nothing.
     */
    private fun handleLoginResult(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                (data.data as PdfResponse?)?.loginUrl?.let { url ->
                    showCiamLogin(url)
                    // This scope is not tied to the activity lifecycle, so the delay and the flag
                    // change still run after the activity finishes.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(5000)
                        splashVisible = false
                    }

                }
            }

            // An error is only logged as an analytics event; the screen stays as it is and the
            // user can tap a login button again.
            DataStatus.ERROR -> {
                logEvent("ciam_login_error")
            }

            else -> {}
        }
    }

    /**
     * Renders into compose_container from the layout returned by getLayout; if that view is not
     * found, nothing is drawn.
     */
    private fun setupComposeContent() {
        findViewById<ComposeView>(R.id.compose_container)?.let { composeView ->
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val cache = CacheStore.getInstance()
                // The cache entry must be a CiamLoginContentQuery.Data2, or the cast throws
                // ClassCastException. When it is missing, contentful is null and every text below
                // uses its fallback.
                val contentful = if (cache.store.get("cache_contentful_ciam_login_contents") != null) {
                    cache.store.get("cache_contentful_ciam_login_contents") as CiamLoginContentQuery.Data2
                } else {
                    null
                }
                // The image path contains the space id segment, which is stripped from the final url
                val imgUrl = "https://www.mobile.example${contentful?.ciamLoginPage?.roundImage?.url}"
                    .replace("CONTENTFUL_SPACE_ID/", "")
                // The outer Box paints the screen background behind the transparent
                // ConstraintLayout.
                Box(modifier = Modifier.background(ColorPalette.screenBackground)) {
                    ConstraintLayout(modifier = Modifier.background(Color.Transparent).fillMaxSize()) {
                        // Refs are destructured by position; each one takes effect only where
                        // constrainAs attaches it to a composable.
                        val (largeMacaroni, smallMacaroni, stripedDrop, spareRef, roundImage, title, loginCard, secondSpareRef, passwordLogin) = createRefs()

                        Image(
                            painter = painterResource(R.drawable.ic_boppar_macaroni),
                            contentDescription = null,
                            modifier = Modifier
                                .constrainAs(largeMacaroni) {
                                    // Negative margins push this 182dp decoration 40dp past the
                                    // top-left corner, so only part of it is on screen.
                                    start.linkTo(parent.start, (-40).dp)
                                    top.linkTo(parent.top, (-40).dp)
                                }
                                .size(182.dp),
                            colorFilter = ColorFilter.tint(ColorPalette.macaroniTint)
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_boppar_macaroni),
                            contentDescription = null,
                            modifier = Modifier
                                .constrainAs(smallMacaroni) {
                                    // Anchored 100dp above the bottom edge and 15dp past the end
                                    // edge.
                                    bottom.linkTo(parent.bottom, 100.dp)
                                    end.linkTo(parent.end, (-15).dp)
                                }
                                .size(98.dp)
                                .rotate(360f),
                            colorFilter = ColorFilter.tint(ColorPalette.macaroniTint)
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_striped_drop_macroni),
                            contentDescription = null,
                            modifier = Modifier
                                .constrainAs(stripedDrop) {
                                    // A -60dp bottom margin lets the drop hang below the screen
                                    // edge.
                                    bottom.linkTo(parent.bottom, (-60).dp)
                                    end.linkTo(parent.end, 15.dp)
                                }
                                .size(182.dp)
                                .rotate(310f),
                            colorFilter = ColorFilter.tint(ColorPalette.dropTint)
                        )
                        // Loads imgUrl with Coil. When contentful is null, the string template
                        // inserts the text "null" after the host, so the URL still builds.
                        Image(
                            painter = rememberAsyncImagePainter(imgUrl),
                            contentDescription = null,
                            modifier = Modifier
                                .constrainAs(roundImage) {
                                    // Linking both start and end to the parent centres the 80dp
                                    // image horizontally, 94dp from the top.
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top, 94.dp)
                                    end.linkTo(parent.end)
                                }
                                .size(80.dp)
                        )

                        // Each text takes its cached value and falls back to a fixed string when
                        // the content or that field is absent.
                        val titleText = contentful?.ciamLoginPage?.titleText ?: "Logga in"
                        FourMedium(
                            titleText,
                            Modifier
                                .constrainAs(title) {
                                    start.linkTo(parent.start)
                                    // Chains the layout vertically: round image, then the title
                                    // 16dp below, the card, and the password link.
                                    top.linkTo(roundImage.bottom, 16.dp)
                                    end.linkTo(parent.end)
                                }
                                .padding(0.dp)
                        )

                        // dimensionResource is composable, so these values are read here rather
                        // than inside the non-composable constrainAs lambda.
                        val cardSpacing = dimensionResource(R.dimen.spacing_36)
                        val bottomSpacing = dimensionResource(R.dimen.verticalSpacing_88)
                        Box(
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.spacing_6))
                                .constrainAs(loginCard) {
                                    top.linkTo(title.bottom, cardSpacing)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // The card holds only the BankID button and its description, centred
                            // in the column.
                            OuterCard {
                                Column(
                                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_24)),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    val bankIdText = contentful?.ciamLoginPage?.goToBankIdButton ?: "Identifiera med BankID"
                                    // Passing true is the only difference from the password link's
                                    // call; the result comes back through observeLogin into
                                    // handleLoginResult.
                                    ButtonComponent(
                                        type = ButtonType.CTA,
                                        text = bankIdText,
                                        icon = R.drawable.ic_bank_id_logo_small,
                                        onClick = {
                                            logEvent("ciam_bankid_login")
                                            viewModel.startLogin("/.api/app/services/app-login/v1", true)
                                        }
                                    )
                                    val bankIdDescription = contentful?.ciamLoginPage?.subtitleText
                                        ?: "Identifiera dig med BankID f\u00f6r att logga in p\u00e5 Mina sidor."
                                    TwoMedium(bankIdDescription, Modifier.padding(top = 16.dp))
                                }
                            }
                        }

                        val passwordLoginText = contentful?.ciamLoginPage?.goToSsnButton ?: "Logga in utan BankID"
                        // Uses the same endpoint as the BankID button but leaves startLogin's
                        // second argument at its default.
                        ClickableText(
                            text = AnnotatedString(passwordLoginText),
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                                .constrainAs(passwordLogin) {
                                    // Sits 24dp under the card and is centred between the parent
                                    // edges.
                                    top.linkTo(loginCard.bottom, 24.dp)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                            style = Typefaces.linkStyle.merge(TextStyle(color = ColorPalette.linkColor)),
                            onClick = {
                                logEvent("ciam_password_login")
                                viewModel.startLogin("/.api/app/services/app-login/v1")
                            }
                        )
                    }
                }
            }
        }
    }


    /**
     * Each call builds a new sheet and overwrites dialog. The session callback saves the cookie,
     * flags the email prompt, checks login status, logs the event and then navigates; onBack does
     * nothing.
     */
    private fun showCiamLogin(loginUrl: String) {
        dialog = CiamBottomSheet(loginUrl = loginUrl, onSessionHandler = { session ->
            this.session.saveSessionCookie("SFSession=$session")
            this.session.setEmailPromptPending(true)
            viewModel.checkLoginStatus()
            logEvent("ciam_login_success")
            navigateToDashboard()
        }, onBack = {})
        // The sheet is shown under the tag "ciamLoginDialog" in the activity's fragment manager.
        dialog.show(supportFragmentManager, "ciamLoginDialog")
    }

    private fun navigateToDashboard() {
        startActivity(Intent(this, DashboardScreen::class.java))
        // Finishing removes the login screen from the back stack, so Back on the dashboard does
        // not return here.
        finishAfterTransition()
    }

    /**
     * The returned layout must contain compose_container for setupComposeContent to draw anything.
     */
    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved fragments, such as an open
        // login sheet, are restored when the activity is recreated.
        super.onCreate(null)
        handleFirebaseConfig()
        // Clears the app session first, then resets the logged-out flag so it does not stay set.
        logoutAppSession(session)
        session.setLoggedOut(false)

        // The block given to fromServices resets login, first-launch, push, tracking and remember
        // flags and disposes the models.
        fromServices {
            session.setLoggedIn(false)
            session.setFirstLaunch(false)
            session.setAllowPush(true)
            session.setTracking(true)
            session.remember = false
            disposeAllModels()
        }

        // Marks the home screen to be reloaded after the next login.
        addToSession("SHOULD_RELOAD_HOME_SCREEN", true)

        // The UI is built before the observer is registered, so the buttons exist when results
        // begin to arrive.
        setupComposeContent()

        // Dispatchers.Main keeps observer registration on the main thread. Campaign loading then
        // moves itself to IO.
        CoroutineScope(Dispatchers.Main).launch {
            splashVisible = true
            observeLogin()
            loadContentful()
        }
    }

    /**
     * Handles deep links delivered to the running activity. A missing or empty SFSession parameter
     * is ignored; unlike the sheet callback, this path does not call checkLoginStatus.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.data?.getQueryParameter("SFSession")?.let { session ->
            if (session.isNotEmpty()) {
                this.session.saveSessionCookie("SFSession=$session")
                this.session.setEmailPromptPending(true)
                navigateToDashboard()
            }
        }
    }

    /**
     * Fetches the campaigns query on IO and stores its data under "cache_contentful_campaigns".
     * Any exception, including the NullPointerException from data!! when the response has no data,
     * is sent to Crashlytics and otherwise ignored.
     */
    private fun loadContentful() {

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val contentfulCampaignQuery = ContentfulCampaignsQuery.builder().build()
                val response = NetworkContentFulApp.apolloClient.query(contentfulCampaignQuery).toDeferred().await()
                addToSession("cache_contentful_campaigns", response.data!!)
            } catch (err: Exception) {
                FirebaseCrashlytics.getInstance().recordException(err)
            }

        }
    }

    /**
     * Uses the activity as lifecycle owner, so results are delivered only while it is active and
     * the observer is removed when it is destroyed.
     */
    private fun observeLogin() {
        viewModel.redirect.observe(this) { data -> handleLoginResult(data) }
    }

}
