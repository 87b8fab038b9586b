/*
 * Helpers of the download tab: the permission request before a download, a random folder name for
 * m3u8 segments, and the Context-receiver forms of showChooseRes and refreshVideoAndImage.
 */
package com.galraro.cobwebx.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.galraro.cobwebx.base.App
import java.util.UUID

/**
 * Asks for media (storage before Android 13) and notification permissions through the current
 * activity and runs granted once all of them are held.
 */
fun Context.showPermission(granted: () -> Unit) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS
    ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        granted()
        return
    }
    val activity = this as? ComponentActivity ?: App.currentActivity as? ComponentActivity ?: return
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(
        "permission_" + UUID.randomUUID(), ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        if (result.values.all { it }) granted()
    }
    launcher.launch(permissions)
}

fun generateRandomPathFileName(): String = "m3u8_${System.currentTimeMillis()}_" +
        UUID.randomUUID().toString().replace("-", "").take(8)

fun Context.showChooseRes(formats: List<Format>, sureRes: (Format, Format, Boolean) -> Unit) =
    showChooseRes(this, formats, sureRes)

fun Context.refreshVideoAndImage(filePath: String, successResult: () -> Unit) =
    refreshVideoAndImage(this, filePath, successResult)
