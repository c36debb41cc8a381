/*
 * Carries the current password and a new password with its confirmation.
 */
package com.taltanor.model.auth

class ResetPasswordRequest(var old_password: String, var password: String, var password_confirmation: String)
