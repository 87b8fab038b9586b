/*
 * Gives subclasses the complete decoded body text of each JSON response, without consuming the
 * stream that later readers need. The whole body is buffered, gunzipped into a separate buffer
 * when Content-Encoding says gzip, and then read from a clone. The subclass hook receives the
 * response, URL and text, and may return a replacement response.
 */
package com.galraro.cobwebx.net

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import org.json.JSONException
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * description: (获取接口信息)
 */
abstract class ResponseBodyInterceptor : Interceptor {
    @Throws(IOException::class, CloneNotSupportedException::class, JSONException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        //获取原始响应
        var response = chain.proceed(chain.request())
        val body = response.body
        if (body != null) {
            val source = body.source()
            // The length is -1 when unknown, as with chunked replies, and such bodies still pass
            // the non-zero check below.
            val length = body.contentLength()
            //解压GZIP响应
            source.request(Long.MAX_VALUE)
            // This is the source's own buffer; reading it directly would drain the body, so only
            // clones are read.
            var buffer = source.buffer
            val encoding = response.headers["Content-Encoding"]
            if ("gzip".equals(encoding, ignoreCase = true)) {
                // Decompresses a copy into a fresh buffer, leaving the compressed bytes in place
                // for the real response.
                GzipSource(buffer.clone()).use { gzipBuffer ->
                    buffer = Buffer()
                    buffer.writeAll(gzipBuffer)
                }
            }
            //读取响应体
            val charset =
                body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // Only non-empty bodies whose media type contains "json" reach the subclass; an empty
            // body (length 0) or a missing type is skipped.
            if (length != 0L && body.contentType() != null && body.contentType().toString()
                    .contains("json")
            ) {
                response = intercept(response, url, buffer.clone().readString(charset))
            }
        }
        // Either the original response or the one returned by the subclass.
        return response
    }

    /**
     * 提供1个接口给子类使用
     */
    @Throws(JSONException::class)
    abstract fun intercept(response: Response, url: String, body: String): Response
}
