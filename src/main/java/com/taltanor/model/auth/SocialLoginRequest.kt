/*
 * Social sign-in payload with email, names, an integer status and device token.
 */
package com.taltanor.model.auth

class SocialLoginRequest(var email: String, var first_name: String, var last_name: String, var status: Int, var device_token: String)
