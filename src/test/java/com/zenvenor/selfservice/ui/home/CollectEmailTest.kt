/*
 * Tests the collect-email prompt that home opens after a BankID sign-in. prompt() fills and
 * submits the login screen's web page. It then follows the started intent into a Dashboard and
 * waits until the collect-email fragment has a view. The tests search that View tree with helpers
 * that find shown TextViews by exact text and click them or their clickable row. tearDown closes
 * the dashboards and stops Koin. It also puts the "emails" and "customer" nodes back from a copy
 * taken when the test instance was created.
 */
package com.zenvenor.selfservice.ui.home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.WebPage
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.ui.common.CommonEditText
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.CiamBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectEmailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator
    /**
     * JUnit creates a new instance for each test, so this copy is taken before that test changes
     * anything.
     */
    private val seed = server.data.deepCopy()

    @After
    fun tearDown() {
        Dashboard.closeAll()
        stopKoin()
        // Each node is replaced with a fresh copy of the seed, so the saved copy never becomes
        // part of the live tree.
        listOf("emails", "customer").forEach { server.data.set<ObjectNode>(it, seed.path(it).deepCopy()) }
    }

    /** Signs in with BankID on the login screen's web page; home then asks the server and opens the prompt. */
    private fun prompt(): View {
        val login = Robolectric.buildActivity(LoginScreen::class.java).setup().get()
        compose.onNodeWithText("Logga in med BankID").performClick()
        // The wait ends once the bottom sheet tagged "ciamLoginDialog" exists and has a view.
        TestServers.waitFor { login.supportFragmentManager.findFragmentByTag("ciamLoginDialog")?.view != null }
        val page = WebPage((login.supportFragmentManager.findFragmentByTag("ciamLoginDialog") as CiamBottomSheet).requireView() as WebView)
        // The personal number goes into the web form field "personalNumber" before submit.
        page.values["personalNumber"] = "19850709-1234"
        page.submit()
        // The dashboard is built with the intent the login screen started, so it opens as it would
        // after a real sign-in.
        val dashboard = Dashboard(TestServers.nextScreen(login))
        TestServers.waitFor { dashboard.destination == R.id.collectEmailFragment }
        // The primary navigation fragment exists and has a view only once the prompt has been
        // created.
        TestServers.waitFor { dashboard.host.childFragmentManager.primaryNavigationFragment?.view != null }
        return dashboard.host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * The search is depth-first and returns the first shown TextView whose text equals the given
     * text, or null if there is none.
     */
    private fun View.find(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun View.tap(text: String) {
        val view = find(text)!!
        (if (view.parent is ViewGroup && (view.parent as View).hasOnClickListeners()) view.parent as View else view).performClick()
    }

    @Test
    fun theEmailsOnFileAreOfferedAndTheChosenOneIsSaved() {
        val screen = prompt()
        assertTrue(screen.find("anna.svensson@example.se") != null)
        // The address picked here is not the one already on file, so the save below is visible on
        // the server.
        screen.tap("anna@jobbet.example")
        screen.tap("Bekräfta")
        TestServers.waitFor { screen.find("Din e-postadress är sparad.") != null }
        assertTrue(screen.find("Din e-postadress är sparad.") != null)
        assertEquals("anna@jobbet.example", server.data.path("customer").path("email").asText())
        // After the save, the server's "conflict" flag for emails must read false.
        assertEquals(false, server.data.path("emails").path("conflict").asBoolean())
    }

    @Test
    fun anAddressTheServerRefusesShowsTheErrorAndLeavesTheEmailAsItWas() {
        val screen = prompt()
        screen.tap("Ny e-postadress")
        screen.tap("Bekräfta")
        // The invalid text is set directly on the field, not typed, before the second confirm.
        screen.findViewById<CommonEditText>(R.id.email_text_field).text = "inte-en-adress"
        screen.tap("Bekräfta")
        TestServers.waitFor { screen.find("Något gick fel.") != null }
        assertTrue(screen.find("Försök igen") != null)
        // The refused address must leave the customer's email on the server unchanged.
        assertEquals("anna.svensson@example.se", server.data.path("customer").path("email").asText())
    }
}
