/*
 * Supplies the server base URL that C prefixes to its page paths and the backend client uses;
 * defaultIP returns the default remote constant unless the JVM setting cobwebx.baseUrl is given.
 */
package com.galraro.cobwebx.base

object IpManager {

    // -----------------------ip-------------------
    private const val TEST_IP_ADDRESS_REMOTE: String = "https://test.app.example/"
    private const val DEFAULT_IP_ADDRESS_REMOTE: String = "https://www.app.example/"
    private const val LOCAL_IP_ADDRESS_REMOTE: String = "http://192.168.0.103/"
    val defaultIP: String
        get() {
            return System.getProperty("cobwebx.baseUrl", DEFAULT_IP_ADDRESS_REMOTE)
        }
}
