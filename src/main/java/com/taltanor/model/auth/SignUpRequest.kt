/*
 * Registration payload: names, email, password with confirmation, and device token.
 */
package com.taltanor.model.auth

class SignUpRequest(
        var first_name: String, var last_name: String, var email: String, var password: String, var password_confirmation: String, var device_token: String
)
