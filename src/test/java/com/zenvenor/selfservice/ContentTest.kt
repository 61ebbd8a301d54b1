package com.zenvenor.selfservice

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.broadband2.ContentBroadbandProductsQuery
import com.zenvenor.selfservice.utils.deleteAllFromSession
import com.zenvenor.selfservice.utils.getContentfulAppConfig
import com.zenvenor.selfservice.utils.getContentfulAppContent
import com.zenvenor.selfservice.utils.getFromSession
import com.zenvenor.selfservice.utils.handleContentfulError
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferenceUtils
import java.net.ServerSocket

/** The content that the app's start fetches from the content server into the session cache. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            TestServers.start()
            emptyCache()
        }

        /** Lets the fetches of earlier starts end, then empties the session cache. */
        fun emptyCache() {
            runBlocking { App.applicationScope.coroutineContext.job.children.forEach { it.join() } }
            deleteAllFromSession()
        }

        fun fetched() = App.applicationScope.coroutineContext.job.children.none()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStartCachesTheAppConfigWithTheFlagsOfTheContent() {
        TestServers.waitFor { fetched() }
        assertEquals(true, getContentfulAppConfig()?.appShopEnabled)
        assertEquals(false, getContentfulAppConfig()?.christmasCampaign)
    }

    @Test
    fun theScreensTextsComeInTheChosenLanguage() {
        TestServers.waitFor { fetched() }
        val preferences = AppPreferenceUtils(context)
        assertEquals("Dina fakturor", getContentfulAppContent("Invoices", preferences)?.title())
        preferences.putString("LANGUAGE_CODE", "en")
        assertEquals("Your invoices", getContentfulAppContent("Invoices", preferences)?.title())
    }

    @Test
    fun aBroadbandProductReachesTheCacheAsTheContentGivesIt() {
        TestServers.waitFor { fetched() }
        val lists = getFromSession<ContentBroadbandProductsQuery.Data2>("CACHE_CONTENTFUL_BROADBAND_SUBSCRIPTIONS")
        val product = lists?.productListCollection()?.items()?.single { it.productIdentifier() == "broadbandConnection" }
            ?.productsCollection()?.items()?.single { it.numericId() == 2250 }
        assertEquals("Bredband 250", product?.title())
        assertEquals(199, product?.price())
        assertEquals(399, product?.originalPrice())
        assertEquals("/CONTENTFUL_SPACE_ID/broadband/250.png", product?.productImage()?.url())
        assertEquals(listOf("Halva priset i 6 månader"), product?.productLabelCollection()?.items()?.map { it.title() })
    }

    @Test
    fun aFailedCallShowsTheContentsMessageForItsStatus() {
        TestServers.waitFor { fetched() }
        assertEquals("Abonnemanget kan inte bytas just nu.", context.handleContentfulError("availableChangeSubscriptions", "403"))
    }
}

/** The app's start while the content server cannot be reached. */
@RunWith(RobolectricTestRunner::class)
class ContentDownTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun closedContentServer() {
            TestServers.start()
            System.setProperty("contentful.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
            ContentTest.emptyCache()
        }

        @AfterClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun withoutTheContentTheFlagsReadAsOff() {
        TestServers.waitFor { ContentTest.fetched() }
        assertNull(getContentfulAppConfig()?.appShopEnabled)
        assertNull(getContentfulAppContent("Invoices", AppPreferenceUtils(ApplicationProvider.getApplicationContext())))
    }
}
