/*
 * Registers the repositories and a CacheStore as Koin singletons, so each is created once on first
 * request and then shared.
 */
package app.di

import cache.CacheStore
import org.koin.dsl.module
import app.repository.AccountRepository
import app.repository.AppRepository
import app.repository.FamilyRepository
import app.repository.InvoiceRepository
import app.repository.SelfServiceRepository
import repository.SessionRepository
import app.repository.TopupRepository
import session.UserSession

/**
 * Repository module for dependency injection.
 * Registers all repository classes as singletons.
 *
 * @return Module configuration for repositories
 */
     val serviceModule = module {

        // SessionRepository is the only entry here with a dependency. Koin resolves UserSession
        // when SessionRepository is first requested, so a loaded module must provide it.
        single<SessionRepository> { SessionRepository(get<UserSession>()) }

        single<AppRepository> { AppRepository() }

        single<AccountRepository> { AccountRepository() }

        single<SelfServiceRepository> { SelfServiceRepository() }

        single<InvoiceRepository> { InvoiceRepository() }

        single<TopupRepository> { TopupRepository() }
        single<CacheStore> { CacheStore() }
        single<FamilyRepository> { FamilyRepository() }
    }
