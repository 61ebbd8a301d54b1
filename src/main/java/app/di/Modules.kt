/*
 * Declares Koin modules. DataModule, AuthModule and StorageModule provide singletons,
 * PresenterModule registers view models, and the remaining modules are empty. Each get() resolves
 * a constructor parameter by type from whatever modules are loaded together. A missing provider
 * therefore fails only when the definition that needs it is first requested.
 */
package app.di

import app.broadband.BroadbandSubscriptionViewModel
import app.campaign2.UnlimitedViewModel
import app.family.FamilyViewModel
import app.login.LoginViewModel
import app.repository.SelfServiceRepository2
import app.repository.SelfServiceRepository3
import app.selection.BroadbandViewModel
import app.ui.registration.RegistrationViewModel
import buyback.ui.BuyBackViewModel
import checkout.CheckoutViewModel
import payment.PaymentViewModel
import preferences.AppPreferenceUtils
import selfservice.viewmodel.SelfServiceViewModel
import session.UserSession
import topup.viewmodel.TopupViewModel
import viewmodel.OnboardingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin modules that AppModules lists beside the network and service modules.
 */
object DataModule {
    /**
     * A single is created lazily, on first request, and shared for the life of the Koin
     * application.
     */
    val module = module {
        single { SelfServiceRepository2() }
        // Its one dependency is resolved by type from the loaded modules.
        single { SelfServiceRepository3(get()) }
    }
}

object AuthModule {
    val module = module {
        // androidContext() needs the context to have been supplied when Koin was started; without
        // it, resolution fails.
        single { UserSession(androidContext()) }
    }
}

object StorageModule {
    val module = module {
        // One preferences instance, shared by everything that asks for it.
        single { AppPreferenceUtils(androidContext()) }
    }
}

object PresenterModule {
    val module = module {
        // A viewModel definition gives each ViewModelStoreOwner its own instance, which is kept
        // across configuration changes; each get() fills one constructor parameter by type.
        viewModel { LoginViewModel(get(), get()) }
        viewModel { OnboardingViewModel(get()) }
        viewModel { viewmodel.CollectEmailViewModel(get()) }
        viewModel { SelfServiceViewModel(get()) }
        // Several view models share the simple name SubscriptionViewModel, so they are fully
        // qualified; each package's class is a separate type and a separate definition.
        viewModel { selfservice.viewmodel2.SubscriptionViewModel(get()) }
        viewModel { subscription.SubscriptionViewModel(get()) }
        viewModel { subscription2.SubscriptionViewModel(get()) }
        viewModel { subscription3.SubscriptionViewModel(get()) }
        viewModel { wc.SupportViewModel(get()) }
        viewModel { app.subscription.SubscriptionViewModel(get()) }
        viewModel { PaymentViewModel(get(), get()) }
        viewModel { CheckoutViewModel(get()) }
        viewModel { TopupViewModel(get()) }
        viewModel { BuyBackViewModel(get()) }
        viewModel { FamilyViewModel(get(), get()) }
        // Takes no dependencies.
        viewModel { com.zenvenor.selfservice.ui.family.StepOneViewModel() }
        viewModel { RegistrationViewModel(get()) }
        viewModel { viewmodel.AutogiroViewModel(get()) }
        viewModel { BroadbandViewModel(get()) }
        viewModel { BroadbandSubscriptionViewModel(get()) }
        viewModel { UnlimitedViewModel(get(), get()) }
    }
}

/**
 * Empty modules add no definitions, so loading them changes nothing.
 */
object CacheModule { val module = module { } }

object ReportModule { val module = module { } }

object ClientModule { val module = module { } }

object WcModule { val module = module { } }

object ConfigModule { val module = module { } }

object ApiModule { val module = module { } }

object ErrorModule { val module = module { } }

object XcModule { val module = module { } }

object ParserModule { val module = module { } }

object LoggingModule { val module = module { } }

object AnalyticsModule { val module = module { } }
