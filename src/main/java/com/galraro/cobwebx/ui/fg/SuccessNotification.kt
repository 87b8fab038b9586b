/*
 * Waits one second, then sets the notification progress to 100 with 保存成功; this is skipped when
 * serviceBinder is null.
 */
package com.galraro.cobwebx.ui.fg

import kotlinx.coroutines.delay

internal suspend fun updateSuccessNotification(fg: DownloadFg) {
    delay(1000L)
    fg.serviceBinder?.updateNotificationForProgress(100, "保存成功")
}
