package com.zenvenor.selfservice.data

import app.records.c_2
import app.records.d_2
import android.content.Context
import je.d0_2
import je.w_2
import je.z_2
import u5.b_2
import v5.i_2
import v5.m_2
import xe.a_2
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Name passed to d6.b_2 below for the on-device cache.
 */
private val SQL_CACHE_NAME = "hbp_retail"

class NetworkRetail {

    fun setApolloClient(context: Context) {
        val logInterceptor = a_2().d(a_2.a_3.BODY)
        val okHttpClient = z_2.a_2().a(object : w_2 {
            override fun intercept(chain: w_2.a_2): d0_2 {

                val originalRequest = chain.a()
                val newBuilder = originalRequest.i().i(originalRequest.h(), originalRequest.a())
                // Every request sent through this client carries this same fixed Authorization
                // header.
                newBuilder.g("Authorization", "Bearer hmac API_KEY_PLACEHOLDER")

                return chain.b(newBuilder.b())
            }

        }).a(logInterceptor).b()

        val dateCustomTypeAdapter = object : v5.c_2<String> {
            // This one formatter is shared by every decode call. Input that does not match the
            // pattern throws RuntimeException wrapping the ParseException.
            var ISO8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")

            override fun decode(value: v5.d_2<*>): String {
                try {
                    // Returns the parsed date's toString(), not the original text.
                    return ISO8601.parse(value.a.toString()).toString()
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
            }

            override fun encode(value: String): v5.d_2<*> {
                return v5.d_2.f_2(value)
            }
        }

        val sqlCacheFactory = d6.b_2(context, SQL_CACHE_NAME)
        val cacheFactory = c6.c_2(c6.a_2.g)
        val cache = cacheFactory.a(d6.g_2(sqlCacheFactory))


        val cacheKeyResolver = object : d_2() {
            override fun fromFieldArguments(field: m_2, variables: i_2.c_2): c_2 {
                return c_2.b
            }

            override fun fromFieldRecordSet(field: m_2, recordSet: Map<String, Any>): c_2 {
                if(recordSet.containsKey("todos")) {
                    val key = recordSet["todos"] as String
                    return c_2.c.a(key)
                }

                return c_2.b
            }
        }

        apolloClient = b_2.a()
                .h("https://api.shop.example/retail")
                .g(okHttpClient)
                .e(cache, cacheKeyResolver)
                .a()

    }

    companion object {
        @JvmStatic
        lateinit var apolloClient: b_2
    }
}
