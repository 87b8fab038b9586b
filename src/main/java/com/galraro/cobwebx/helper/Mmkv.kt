/*
 * Keeps first-launch state and the login token in default MMKV; isFirstLaunch is true until
 * saveFirstLaunchTFalse runs, and getToken is empty until setToken runs.
 */
package com.galraro.cobwebx.helper

import com.galraro.cobwebx.base.C
import com.tencent.mmkv.MMKV

fun isFirstLaunch(): Boolean {
    return MMKV.defaultMMKV().getBoolean(C.firstLaunchKey, true)
}

fun saveFirstLaunchTFalse() {
    MMKV.defaultMMKV().putBoolean(C.firstLaunchKey, false)
}

fun setToken(login: Login) {
    MMKV.defaultMMKV().putString(C.tokenKey, login.token)
}

fun getToken(): String {
    return MMKV.defaultMMKV().getString(C.tokenKey, "")!!
}
