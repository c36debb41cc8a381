/*
 * Request body holding only the email a password reset is asked for.
 */
package com.taltanor.model.auth

class ForgotPasswordRequest(var email: String)
