/*
 * Sign-in payload pairing email and password with a device token.
 */
package com.taltanor.model.auth

class SignInRequest(var email: String, var password: String, var device_token: String)
