package com.zenvenor.selfservice.data

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.CacheKeyResolver
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.text.ParseException
import java.text.SimpleDateFormat

class NetworkRetail {

    fun setApolloClient(context: Context) {
        val logInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        // OkHttp application interceptors run in the order they are added, so this one rewrites
        // each request before the logging interceptor sees it.
        val okHttpClient = OkHttpClient.Builder().addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {

                val originalRequest = chain.request()
                val newBuilder = originalRequest.newBuilder().method(originalRequest.method, originalRequest.body)
                newBuilder.header("Authorization", "Bearer hmac API_KEY_PLACEHOLDER")

                return chain.proceed(newBuilder.build())
            }

        }).addInterceptor(logInterceptor).build()

        val dateCustomTypeAdapter = object : CustomTypeAdapter<String> {
            var ISO8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

            // Trims fractional seconds to three digits and drops the colon in the offset so the
            // pattern's SSS and Z fields can match, e.g. ".123456+02:00" becomes ".123+0200".
            private fun normalize(text: String): String =
                    text.replace(Regex("(\\.\\d{3})\\d+"), "\$1")
                            .replace(Regex("([+-]\\d{2}):(\\d{2})$"), "\$1\$2")

            // Returns Date.toString() of the parsed instant rather than the server's own text, and
            // input that does not parse surfaces as a RuntimeException wrapping the
            // ParseException.
            override fun decode(value: CustomTypeValue<*>): String {
                try {
                    return ISO8601.parse(normalize(value.value.toString())).toString()
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
            }

            override fun encode(value: String): CustomTypeValue<*> {
                return CustomTypeValue.GraphQLString(value)
            }
        }

        // Records live in memory only, for as long as the process runs.
        val cache = LruNormalizedCacheFactory(EvictionPolicy.NO_EVICTION)


        val cacheKeyResolver = object : CacheKeyResolver() {
            override fun fromFieldArguments(field: ResponseField, variables: Operation.Variables): CacheKey {
                return CacheKey.NO_KEY
            }

            override fun fromFieldRecordSet(field: ResponseField, recordSet: Map<String, Any>): CacheKey {
                if(recordSet.containsKey("todos")) {
                    val key = recordSet["todos"] as String
                    return CacheKey.from(key)
                }

                return CacheKey.NO_KEY
            }
        }

        // The server URL comes from the retail.url system property and falls back to a fixed
        // default when that property is unset.
        apolloClient = ApolloClient.builder()
                .serverUrl(System.getProperty("retail.url", "https://api.shop.example/retail"))
                .okHttpClient(okHttpClient)
                .normalizedCache(cache, cacheKeyResolver)
                .build()

    }

    companion object {
        /**
         * Because this is lateinit, reading it before setApolloClient has run throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var apolloClient: ApolloClient
    }
}
