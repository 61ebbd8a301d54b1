package com.zenvenor.selfservice

import app.login.LoginViewModel
import app.repository.AccountRepository
import app.selection.BroadbandViewModel
import buyback.ui.BuyBackViewModel
import checkout.CheckoutViewModel
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.error.ErrorHandlingActivity
import com.zenvenor.selfservice.error.isUnauthorized
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.utils.UserDetailsResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.PaymentViewModel
import retrofit2.HttpException
import selfservice.viewmodel.SelfServiceViewModel
import session.UserSession
import topup.viewmodel.TopupViewModel
import viewmodel.OnboardingViewModel

@RunWith(RobolectricTestRunner::class)
class CoreRuntimeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    private val server = TestServers.operator
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theModulesLoadAndTheScreensViewModelsResolve() {
        listOf(
            OnboardingViewModel::class, LoginViewModel::class, SelfServiceViewModel::class, PaymentViewModel::class,
            TopupViewModel::class, CheckoutViewModel::class, BuyBackViewModel::class, BroadbandViewModel::class,
            selfservice.viewmodel2.SubscriptionViewModel::class, subscription2.SubscriptionViewModel::class,
            app.subscription.SubscriptionViewModel::class, app.family.FamilyViewModel::class
        ).forEach { assertNotNull(koin.get<Any>(it)) }
    }

    @Test
    fun aRepositoryCallCarriesTheSessionCookieAndA401EndsTheSession() = runBlocking {
        val repository = koin.get<AccountRepository>()
        val refused = repository.fetchUserDetails().first() as ApiResponse.Error
        assertTrue((refused.error as HttpException).isUnauthorized())

        val session = koin.get<UserSession>()
        session.saveSessionCookie("SFSession=${server.login("198507091234")}")
        val details = repository.fetchUserDetails().first() as ApiResponse.Success<UserDetailsResponse>
        assertEquals("Anna", details.body.customerLegalInformation?.firstName)

        val screen = Robolectric.buildActivity(ErrorHandlingActivity::class.java).create().get()
        screen.handleException(refused.error)
        assertEquals(LoginScreen::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertNull(session.cookie)
    }
}
