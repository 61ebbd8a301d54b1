/*
 * Builds a Koin module that wires HTTP access for a given base URL: a singleton Retrofit sits on
 * an OkHttpClient that adds app id, user agent and session cookie interceptors, logs and uses one
 * shared disk cache. NetworkService instances are then created from that Retrofit.
 */
package app.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.zenvenor.selfservice.data.NetworkService
import com.zenvenor.selfservice.utils.ParserProvider
import network.interceptor.AppIdHeaderInterceptor
import network.interceptor.SessionCookieInterceptor
import network.interceptor.UserAgentInterceptor
import network.NetworkHelper
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import session.UserSession

/**
 * Network module for Koin dependency injection.
 * Configures Retrofit, OkHttp, and related networking components.
 *
 * @param baseUrl The base URL for API requests
 * @param timeoutSeconds Network timeout in seconds (default: 30)
 * @param cacheSize HTTP cache size in bytes (default: 10 MiB)
 * @return Koin Module with network dependencies
 */
fun createNetworkModule(
    baseUrl: String,
    timeoutSeconds: Long = 30,
    cacheSize: Long = 10 * 1024 * 1024
) = module {
    single<Retrofit> {
        val client = get<OkHttpClient>()
        // Retrofit is a singleton, so it is built on the single OkHttpClient resolved here the
        // first time Retrofit is requested.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("$baseUrl?customerScope=hbp")
            .addConverterFactory(JacksonConverterFactory.create(ParserProvider.instance))
            .build()
        retrofit
    }

    // Registered as a factory, so every resolution builds a fresh client with its own interceptor
    // instances, while still sharing the single Cache.
    factory<OkHttpClient> {
      // Logging is set to full bodies only when the app is built debuggable (FLAG_DEBUGGABLE set);
      // otherwise it logs nothing.
      var  http = OkHttpClient.Builder()
            .readTimeout(timeoutSeconds, java.util.concurrent.TimeUnit.SECONDS)
            .connectTimeout(timeoutSeconds, java.util.concurrent.TimeUnit.SECONDS)
            .addInterceptor(AppIdHeaderInterceptor())
            .addInterceptor(UserAgentInterceptor(get<Context>()))
            .addInterceptor(SessionCookieInterceptor(get<UserSession>()))
            .addInterceptor(HttpLoggingInterceptor().apply { level = if ((get<Context>().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE })
            .cache(get<Cache>())
            .build()



        http
    }

    // Kept single so every client built by the factory shares one cache in the app's cache
    // directory, capped at cacheSize bytes.
    single<Cache> {
        Cache(
            directory = androidContext().cacheDir,
            maxSize = cacheSize
        )

    }

    // Each request yields a new service proxy from the shared Retrofit.
    factory<NetworkService> {
        get<Retrofit>().create(NetworkService::class.java)
    }

    single<NetworkHelper> {
        NetworkHelper()
    }


}
