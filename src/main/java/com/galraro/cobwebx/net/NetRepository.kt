/*
 * Gives the app one shared entry point for its HTTP endpoints. The singleton implements the same
 * Api interface that Retrofit turns into a client, and each override passes its arguments
 * unchanged to the matching method on that client. Every call goes through the inherited apiCall
 * wrapper, so callers get the wrapper's ApiResponse instead of the raw service result.
 */
package com.galraro.cobwebx.net

import com.galraro.cobwebx.helper.Activity
import com.galraro.cobwebx.helper.Analyze
import com.galraro.cobwebx.helper.AnalyzeData
import com.galraro.cobwebx.helper.AnalyzeRecord
import com.galraro.cobwebx.helper.ApiResponse
import com.galraro.cobwebx.helper.CheckUpdate
import com.galraro.cobwebx.helper.Config
import com.galraro.cobwebx.helper.Login
import com.galraro.cobwebx.helper.Product
import com.galraro.cobwebx.helper.User
import com.galraro.cobwebx.helper.pay
import com.galraro.cobwebx.helper.payWx
import com.example.projecttest.net.BaseRepository
import com.example.projecttest.net.RetrofitManager
import okhttp3.RequestBody

object NetRepository : Api, BaseRepository() {
    /**
     * Built on first access, using the synchronized default of lazy. The client is therefore
     * created once per process, and only when an endpoint is first called.
     */
    internal val service by lazy { RetrofitManager.getService(Api::class.java) }


    /**
     * Like every override below, suspends while the forwarded call runs and returns whatever
     * apiCall makes of it.
     */
    override suspend fun analyzeLink(requestBody: RequestBody): ApiResponse<AnalyzeData> =
        apiCall { service.analyzeLink(requestBody) }

    override suspend fun configQuery(): ApiResponse<Config> = apiCall { service.configQuery() }

    override suspend fun queryListActivity(): ApiResponse<List<Activity>> = apiCall { service.queryListActivity() }

    override suspend fun updateCheck(): ApiResponse<CheckUpdate> = apiCall { service.updateCheck() }

    override suspend fun queryProduct(): ApiResponse<List<Product>> = apiCall { service.queryProduct() }

    override suspend fun cancelUser(requestBody: RequestBody): ApiResponse<String> =
        apiCall { service.cancelUser(requestBody) }

    override suspend fun analyze(): ApiResponse<Analyze> = apiCall { service.analyze() }

    override suspend fun deleteRecord(requestBody: RequestBody): ApiResponse<String> =
        apiCall { service.deleteRecord(requestBody) }

    override suspend fun recordListQuery(requestBody: RequestBody): ApiResponse<List<AnalyzeRecord>> =
        apiCall { service.recordListQuery(requestBody) }

    override suspend fun userInfo(): ApiResponse<User> = apiCall { service.userInfo() }

    override suspend fun sendCode(requestBody: RequestBody): ApiResponse<String> =
        apiCall { service.sendCode(requestBody) }

    override suspend fun codeLogin(requestBody: RequestBody): ApiResponse<Login> =
        apiCall { service.codeLogin(requestBody) }

    /**
     * The body is built by the caller; nothing here checks or changes it, as with generateOrderWx.
     */
    override suspend fun generateOrder(requestBody: RequestBody): ApiResponse<pay> =
        apiCall { service.generateOrder(requestBody) }

    override suspend fun generateOrderWx(requestBody: RequestBody): ApiResponse<payWx> =
        apiCall { service.generateOrderWx(requestBody) }

}
