/*
 * Declares the backend endpoints as Retrofit suspend functions, each a POST whose JSON reply is
 * parsed into an ApiResponse wrapper around the type in its signature. Calls must run inside a
 * coroutine. The paths have no leading slash, so Retrofit resolves them against the base URL of
 * the instance that creates this interface. Endpoints that take input receive a ready-built okhttp
 * RequestBody, so the caller sets both the content and its media type.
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
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only the return type separates generateOrder from generateOrderWx: both post to the same
 * transaction path, and the caller picks the method whose result type, pay or payWx, matches the
 * order being placed. Methods without a body parameter still send a POST, just with no request
 * content. For these suspend functions, Retrofit throws HttpException on a non-2xx HTTP status
 * instead of returning an ApiResponse, so the server's own code field is only seen on successful
 * HTTP replies.
 */
interface Api {
    /**
     *检查配置  查询当前版本配置项
     */
    @POST("api/version/review/state/query")
    suspend fun configQuery(): ApiResponse<Config>


    /**
     * 发送验证码标识： POST 请求地址 /api/user/send/verify/code
     */
    @POST("api/user/send/verify/code")
    suspend fun sendCode(@Body requestBody: RequestBody): ApiResponse<String>

    /**
     * 用户标识： POST 请求地址 /api/user/login/verify/code
     */
    @POST("api/user/login/verify/code")
    suspend fun codeLogin(@Body requestBody: RequestBody): ApiResponse<Login>


    /**
     *用户注销标识： POST 请求地址 /api/user/deregister
     */
    @POST("api/user/deregister")
    suspend fun cancelUser(@Body requestBody: RequestBody): ApiResponse<String>

    /**
     *用户信息标识： POST 请求地址 /api/user/info/query
     */
    @POST("api/user/info/query")
    suspend fun userInfo(): ApiResponse<User>


    /**
     *分析按钮： POST 请求地址 /api/analyze
     */
    @POST("api/analyze")
    suspend fun analyze(): ApiResponse<Analyze>


    /**
     *获取商品列表标识： POST 请求地址 /api/product/query
     */
    @POST("api/product/query")
    suspend fun queryProduct(): ApiResponse<List<Product>>

    /**
     *活动中心标识： POST 请求地址 /api/activity/center/query
     */
    @POST("api/activity/center/query")
    suspend fun queryListActivity(): ApiResponse<List<Activity>>

    /**
     * 生成订单标识： POST 请求地址 /api/transaction/generate
     */
    @POST("api/transaction/generate")
    suspend fun generateOrder(@Body requestBody: RequestBody): ApiResponse<pay>


    /**
     * 版本更新标识： POST 请求地址 /api/version/update/state/query
     */
    @POST("api/version/update/state/query")
    suspend fun updateCheck(): ApiResponse<CheckUpdate>

    /**
     * 拉取分析列表： POST 请求地址 /api/analyze/record/query
     */
    @POST("api/analyze/record/query")
    suspend fun recordListQuery(@Body requestBody: RequestBody): ApiResponse<List<AnalyzeRecord>>

    /**
     * 删除分析标识： POST 请求地址 /api/analyze/record/delete
     */
    @POST("api/analyze/record/delete")
    suspend fun deleteRecord(@Body requestBody: RequestBody): ApiResponse<String>

    /**
     * 生成订单微信标识： POST 请求地址 /api/transaction/generate
     */
    @POST("api/transaction/generate")
    suspend fun generateOrderWx(@Body requestBody: RequestBody): ApiResponse<payWx>

    /**
     * 解析链接2标识： POST 请求地址 /api/extract/v2
     */
    @POST("api/extract/v2")
    suspend fun analyzeLink(@Body requestBody: RequestBody): ApiResponse<AnalyzeData>

}
