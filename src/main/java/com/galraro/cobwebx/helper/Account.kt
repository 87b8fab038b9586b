/*
 * Login state of the app: the stored token, the check that runs an action only when logged in
 * (otherwise, when asked to, it opens the login sheet), logging out, and the app's version name.
 */
package com.galraro.cobwebx.helper

import android.content.Context
import com.galraro.cobwebx.base.App

val token: String
    get() = getToken()

fun checkLoginState(context: Context, ifUseLogin: Boolean = true, success: () -> Unit = {}) {
    if (getToken().isNotEmpty()) {
        success()
    } else if (ifUseLogin) {
        showLoginDialog(context)
    }
}

@JvmName("checkLoginStateOf")
fun Context.checkLoginState(ifUseLogin: Boolean = true, success: () -> Unit = {}) {
    checkLoginState(this, ifUseLogin, success)
}

fun loginOut() {
    setToken(Login(""))
    App.appViewModel.userLiveData.value = null
}

fun getAppVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
