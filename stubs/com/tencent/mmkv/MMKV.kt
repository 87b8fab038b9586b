/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native store runs on Android devices only: a small
 * key-value store with the members the app calls, kept as a properties file in the app's files dir
 * and written through on every put.
 */
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {

    private val values = Properties().apply {
        if (file.exists()) file.inputStream().use { load(it) }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        values.getProperty(key)?.toBoolean() ?: defaultValue

    fun putBoolean(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun getString(key: String, defaultValue: String?): String? =
        values.getProperty(key) ?: defaultValue

    fun putString(key: String, value: String?): Boolean =
        put(key, value)

    @Synchronized
    private fun put(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        file.outputStream().use { values.store(it, null) }
        return true
    }

    companion object {
        private var rootDir: File? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv").apply { mkdirs() }
            rootDir = dir
            default = null
            return dir.absolutePath
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val dir = checkNotNull(rootDir) { "MMKV.initialize() must be called first" }
            return default ?: MMKV(File(dir, "mmkv.default")).also { default = it }
        }
    }
}
