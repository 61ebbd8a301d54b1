/*
 * Collects every Koin module the app loads into one list. Most entries are prebuilt module
 * objects; the others are a network module built from operatorHost, a shared service module, and
 * one inline module that supplies AppDispatchers.
 */
package app.modules

import app.di.ApiModule
import app.di.AnalyticsModule
import app.di.AuthModule
import app.di.CacheModule
import app.di.ClientModule
import app.di.ConfigModule
import app.di.DataModule
import app.di.ErrorModule
import app.di.LoggingModule
import app.di.ParserModule
import app.di.PresenterModule
import app.di.ReportModule
import app.di.StorageModule
import app.di.WcModule
import app.di.XcModule
import app.di.createNetworkModule
import app.di.serviceModule
import com.zenvenor.selfservice.data.AppDispatchers
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module
import com.zenvenor.selfservice.utils.operatorHost

object AppModules {
    /**
     * The list is built once, when AppModules is first accessed, so createNetworkModule reads
     * operatorHost only at that moment.
     */
    val modules = listOf(
        DataModule.module,
        // Provides the coroutine dispatchers used by the app
        module {
            // As a factory, each injection gets a new AppDispatchers, though every instance points
            // at the same global Main and IO dispatchers.
            factory {
                AppDispatchers(
                    main = Dispatchers.Main,
                    io = Dispatchers.IO
                )
            }
        },
        createNetworkModule(operatorHost),
        CacheModule.module,
        AuthModule.module,
        ReportModule.module,
        ClientModule.module,
        PresenterModule.module,
        WcModule.module,
        ConfigModule.module,
        ApiModule.module,
        ErrorModule.module,
        XcModule.module,
        serviceModule,
        ParserModule.module,
        StorageModule.module,
        LoggingModule.module,
        AnalyticsModule.module
    )
}
