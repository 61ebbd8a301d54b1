/*
 * Drives the mini shop from the home screen's hero through the product list, the product detail
 * and the checkout, against the operator test server. shop() must run before checkout(): it builds
 * the dashboard that the other steps and assertions use. Each test instance copies the server's
 * "orders" and "minishopProducts" arrays when it is built, and tearDown sets them back, so orders
 * placed or stock changed by one test do not reach the next. Compose content is searched through
 * shows; views inside fragments are searched through texts.
 */
package com.zenvenor.selfservice.ui.minishop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.core.view.children
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentFactory
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.home.Dashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Browse the app shop from home's hero, check out with Swish; an order the server refuses shows the error sheet. */
@RunWith(RobolectricTestRunner::class)
class MiniShopTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator
    /**
     * The copies are taken at construction, before the test edits anything. JUnit builds a new
     * instance for each test method, so each test restores the data as it was when that test
     * began.
     */
    private val orders = server.data.withArray("orders").deepCopy()
    private val products = server.data.withArray("minishopProducts").deepCopy()
    private lateinit var dashboard: Dashboard

    @After
    fun tearDown() {
        Dashboard.closeAll()
        stopKoin()
        // The copies themselves become the live arrays here; that is harmless, because the next
        // instance takes fresh copies of them.
        server.data.set<ArrayNode>("orders", orders)
        server.data.set<ArrayNode>("minishopProducts", products)
    }

    /**
     * With substring = true, a node whose text only contains the given text also counts.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Collects the text of every TextView under a view, depth first, for screens built from views
     * that Compose lookups cannot see. A view that is neither a TextView nor a ViewGroup gives an
     * empty list.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()) else (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList().orEmpty()

    /**
     * Searches every product's variants for this id and returns the live JSON object, so a put
     * changes what the server holds; first throws if no variant has the id.
     */
    private fun variant(id: String) = server.data.path("minishopProducts").flatMap { it.path("productVariants") }
        .first { it.path("productVariantId").asText() == id } as ObjectNode

    /** Home's app-shop hero, tapped as the user does, opens the product list with the shop's products. */
    private fun shop() {
        dashboard = Dashboard()
        // The mini shop's own screens open for real, not as the home helper's blank stand-ins.
        dashboard.host.childFragmentManager.fragmentFactory = FragmentFactory()
        TestServers.waitFor { shows("Till butiken") }
        // The text may match more than one node, so the first is taken; performScrollTo brings it
        // into view before the click.
        compose.onAllNodesWithText("Till butiken").onFirst().performScrollTo().performClick()
        TestServers.waitFor { shows("Nordfon Mini") }
    }

    /** From the list to the product and on to the checkout with the customer's details. */
    private fun checkout(product: String) {
        TestServers.waitFor { shows(product) }
        compose.onAllNodesWithText(product).onFirst().performClick()
        TestServers.waitFor { shows("Till kassan") }
        compose.onAllNodesWithText("Till kassan").onFirst().performScrollTo().performClick()
        // The customer's email, filled in on the checkout, marks the form as loaded before
        // anything is typed.
        TestServers.waitFor { shows("anna.svensson@example.se") }
        for (label in listOf("Mobilnummer för Swish", "Mobilnummer för avisering")) {
            // Each field is found by its label together with a SetText action, so the field is
            // chosen rather than a plain label node. Both fields get the number that the order's
            // swishPhoneNumber is later compared with.
            compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextInput("0701234567")
        }
        compose.onAllNodesWithText("Slutför köp").onFirst().performScrollTo().performClick()
    }

    @Test
    fun theHeroLeadsToTheProductsWithTheContentsTextsAndAProductToItsCheckout() {
        shop()
        assertEquals(R.id.miniShopProducts, dashboard.destination)
        assertTrue(shows("Nordfon X2") && shows("5,4 tum, 64 GB, lätt att ha i fickan") && shows("1 990 kr"))
        compose.onAllNodesWithText("Nordfon Mini").onFirst().performClick()
        TestServers.waitFor { shows("Till kassan") }
        assertEquals(R.id.miniShopProductDetail, dashboard.destination)
        assertTrue(shows("Vit"))
        compose.onAllNodesWithText("Till kassan").onFirst().performScrollTo().performClick()
        TestServers.waitFor { dashboard.destination == R.id.miniShopCheckout && shows("Varukorg") }
        assertTrue(shows("1990 kr"))
    }

    @Test
    fun anOrderPaidWithSwishJoinsTheOrderHistoryWithItsPaymentPending() {
        shop()
        // The order history, once shown, is kept; the new order still joins it.
        dashboard.host.navController.navigate(R.id.action_navigation_home_to_orderHistoryFragment)
        // The order history shows through views, so its order number is looked for in the window's
        // TextViews.
        TestServers.waitFor { "ORD-1001" in texts(dashboard.screen.window.decorView) }
        assertTrue("ORD-1001" in texts(dashboard.screen.window.decorView))
        dashboard.host.navController.navigate(R.id.action_navigation_home_to_miniShopProducts)
        checkout("Nordfon X2")
        TestServers.waitFor { shows("Tack för din beställning!") }
        // The new order is expected at the head of the server's orders array.
        val order = server.data.path("orders").first()
        assertEquals("Nordfon X2 Svart", order.path("orderLines").first().path("Name").asText())
        assertEquals("Pending", order.path("paymentInformation").path("status").asText())
        assertEquals("0701234567", order.path("order").path("customer").path("swishPhoneNumber").asText())
        assertEquals("Stockholm", order.path("order").path("shippingAddress").path("city").asText())
        // The server's stock for variant 50011 after the order must read 11.
        assertEquals("11", variant("50011").path("stockQuantity").asText())
        // Without the Swish app on the device, its button leads home, from where the orders open.
        compose.onAllNodesWithText("Öppna Swish").onFirst().performClick()
        TestServers.waitFor { dashboard.destination == R.id.navigation_home }
        dashboard.host.navController.navigate(R.id.action_navigation_home_to_orderHistoryFragment)
        TestServers.waitFor { order.path("id").asText() in texts(dashboard.screen.window.decorView) }
        assertTrue(order.path("id").asText() in texts(dashboard.screen.window.decorView))
    }

    @Test
    fun anOrderTheServerRefusesShowsTheErrorSheet() {
        // With the variant's stock set to zero, the server refuses the order, and the orders array
        // keeps the size of the copy taken at construction.
        variant("50011").put("stockQuantity", "0")
        shop()
        checkout("Nordfon X2")
        TestServers.waitFor { shows("Din beställning kunde inte genomföras") }
        assertTrue(shows("Något gick fel") && shows("070-123 45 67"))
        assertEquals(orders.size(), server.data.path("orders").size())
        compose.onAllNodesWithText("Stäng").onFirst().performClick()
        TestServers.waitFor { !shows("Din beställning kunde inte genomföras") }
        // After "Stäng" the checkout's finish button still shows, so the user remains on the
        // checkout.
        assertTrue(shows("Slutför köp"))
    }
}
