/*
 * Gives subclasses one NetworkService instance, fetched from dependency injection on first use.
 */
package app.repository

import com.zenvenor.selfservice.data.NetworkService
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

abstract class BaseServiceProvider : KoinComponent {

    // Resolved lazily from Koin's root scope
    @OptIn(KoinInternalApi::class)
    val service: NetworkService by lazy(LazyThreadSafetyMode.NONE) {
        // Uses this component's Koin instance, so Koin must be started before service is first
        // read.
        this@BaseServiceProvider.getKoin().let { koin ->
            koin.scopeRegistry.rootScope.get<NetworkService>()
        }
    }
}
