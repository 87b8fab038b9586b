/*
 * Supplies the server base URL that C prefixes to its page paths; defaultIP always returns the
 * default remote constant.
 */
package com.galraro.cobwebx.base

object IpManager {

    // -----------------------ip-------------------
    private const val TEST_IP_ADDRESS_REMOTE: String = "https://test.app.example/"
    private const val DEFAULT_IP_ADDRESS_REMOTE: String = "https://www.app.example/"
    private const val LOCAL_IP_ADDRESS_REMOTE: String = "http://192.168.0.103/"
    val defaultIP: String
        get() {
            return DEFAULT_IP_ADDRESS_REMOTE
        }
}
