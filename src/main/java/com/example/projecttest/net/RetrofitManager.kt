/*
 * Builds the Retrofit services: Gson replies, base URL IpManager.defaultIP, and one OkHttp client that sends the stored login token in the
 * token header and hands every JSON reply to HandleErrorInterceptor.
 */
package com.example.projecttest.net

import com.galraro.cobwebx.base.IpManager
import com.galraro.cobwebx.helper.getToken
import com.galraro.cobwebx.net.HandleErrorInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("token", getToken()).build())
            }
            .addInterceptor(HandleErrorInterceptor())
            .build()
    }

    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(IpManager.defaultIP)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
