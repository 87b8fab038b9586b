/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served here): runs the machine's ffmpeg
 * (`ffmpeg -nostdin <args>`) on a background thread and calls the completion callback there with
 * the process's real exit code, as the library does. Only the members the app calls.
 */
package com.arthenica.ffmpegkit

import android.util.Log
import java.util.concurrent.Executors

object FFmpegKit {

    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "ffmpeg-kit").apply { isDaemon = true } }

    fun executeWithArgumentsAsync(arguments: Array<String>, completeCallback: FFmpegSessionCompleteCallback): FFmpegSession {
        val session = FFmpegSession(arguments)
        executor.execute {
            session.run()
            completeCallback.apply(session)
        }
        return session
    }

    fun executeAsync(command: String, completeCallback: FFmpegSessionCompleteCallback): FFmpegSession =
        executeWithArgumentsAsync(FFmpegKitConfig.parseArguments(command), completeCallback)
}

object FFmpegKitConfig {

    /** Splits a command line into arguments like a shell: whitespace separates, quotes group and are dropped. */
    fun parseArguments(command: String): Array<String> {
        val args = mutableListOf<String>()
        val current = StringBuilder()
        var quote: Char? = null
        var inArgument = false
        for (c in command) {
            when {
                quote != null -> if (c == quote) quote = null else current.append(c)
                c == '"' || c == '\'' -> { quote = c; inArgument = true }
                c.isWhitespace() -> if (inArgument) {
                    args += current.toString()
                    current.setLength(0)
                    inArgument = false
                }
                else -> { current.append(c); inArgument = true }
            }
        }
        if (inArgument) args += current.toString()
        return args.toTypedArray()
    }
}

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

class FFmpegSession(val arguments: Array<String>) {
    var returnCode: ReturnCode? = null
        private set
    /** Set when ffmpeg could not be run at all (no exit code). */
    var failStackTrace: String? = null
        private set
    var output: String = ""
        private set

    internal fun run() {
        try {
            val process = ProcessBuilder(listOf("ffmpeg", "-nostdin") + arguments).redirectErrorStream(true).start()
            output = process.inputStream.bufferedReader().readText()
            returnCode = ReturnCode(process.waitFor())
            Log.d("ffmpeg-kit", "ffmpeg ${arguments.joinToString(" ")} -> ${returnCode!!.value}\n$output")
        } catch (e: Exception) {
            failStackTrace = e.stackTraceToString()
        }
    }
}

class ReturnCode(val value: Int) {
    companion object {
        const val SUCCESS = 0

        fun isSuccess(returnCode: ReturnCode?): Boolean = returnCode != null && returnCode.value == SUCCESS
    }

    override fun toString(): String = value.toString()
}
