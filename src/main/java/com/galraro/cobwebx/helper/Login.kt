/*
 * Login result holding the token the backend issues; an empty token means logged out.
 */
package com.galraro.cobwebx.helper

data class Login(var token: String)
