/*
 * Tests the refer-a-friend page reached from home's offer. referral() signs in, builds the
 * dashboard and waits for the session's subscription list. It then taps the offer and waits until
 * the page shows the code the server gives. One test shares the code and checks that the chooser's
 * text holds both the code and its link. The other switches to the prepaid number and expects the
 * card saying referral is not possible.
 */
package com.zenvenor.selfservice.ui.campaigns

import android.content.Intent
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.home.tapOffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** Refer a friend: the number's code and recruits from the server, shared with its link, or the card that says it can't refer. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    /**
     * The empty rule finds the Compose content that the activities built below set up themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator

    @After
    fun tearDown() = stopKoin()

    /**
     * The match is by substring, and fetching nodes does not throw when none match, so this gives
     * a plain boolean that waits can poll.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun referral(): DashboardScreen {
        val token = server.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        val dashboard = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        // The offer is tapped only once the session has its subscription list.
        TestServers.waitFor { GlobalContext.get().get<UserSession>().subscriptionList != null }
        compose.tapOffer("Tipsa en vän")
        // The page counts as loaded once the referral code appears.
        TestServers.waitFor { shows("ANNA4567") }
        return dashboard
    }

    @Test
    fun theCodeIsSharedWithItsLinkAndTheRecruitsShow() {
        val dashboard = referral()
        assertTrue(shows("Din kod"))
        // performScrollTo fails when no node matches, so this also checks that the masked recruit
        // number is listed.
        compose.onAllNodesWithText("072****318", substring = true).onFirst().performScrollTo()
        compose.onAllNodesWithText("Dela kod").onFirst().performScrollTo().performClick()
        // Sharing starts a chooser; nextStartedActivity returns that intent, and the shared intent
        // sits in its EXTRA_INTENT.
        val chooser = shadowOf(dashboard).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        // The text is passed as the failure message, so a failed match prints what was actually
        // shared.
        assertTrue(text, "ANNA4567" in text && "https://shop.operator.example/varva-en-van/ANNA4567" in text)
    }

    @Test
    fun aPrepaidNumberGetsTheCantReferCard() {
        referral()
        // Tapping the current number's row opens the choice of numbers, which must then show the
        // prepaid entry.
        compose.onAllNodesWithText("070-123 45 67, Fastpris 15 GB").onFirst().performScrollTo().performTouchInput { click() }
        TestServers.waitFor { shows("Kontantkort") }
        // onLast takes the last of the nodes that carry this text.
        compose.onAllNodesWithText("073-111 22 33, Kontantkort").onLast().performClick()
        TestServers.waitFor { shows("Värvning ej möjlig") }
        assertTrue(shows("Du har kontantkort"))
        // After the switch, the server's referrals node must hold exactly one entry.
        assertEquals(1, server.data.path("referrals").size())
    }
}
