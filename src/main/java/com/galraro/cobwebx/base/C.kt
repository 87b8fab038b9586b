/*
 * Holds app-wide keys, a mutable review state, web page URLs built from IpManager's base address,
 * and chat identifiers.
 */
package com.galraro.cobwebx.base

object C {

    val tokenKey = "TOKEN"
    val firstLaunchKey = "FIRSTLAUNCH"

    var reviewState = -1

    /**
     * These are concatenated once, when C is first accessed, so they are fixed strings from then
     * on.
     */
    var aboutUsURL = IpManager.defaultIP + "html/aboutus/"
    var privacyAgreementURL = IpManager.defaultIP + "html/privacyagreement/"
    var TutorialURL = IpManager.defaultIP + "html/tutorial/"
    var problemURL = IpManager.defaultIP + "html/problem/"
    var memberAgreementURL = IpManager.defaultIP + "html/payservice/"

    var wxAppId = "WX_APP_ID_PLACEHOLDER"
    var wxAppIdKF = "WX_CORP_ID_PLACEHOLDER"
    var wxKFLink = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"

}
