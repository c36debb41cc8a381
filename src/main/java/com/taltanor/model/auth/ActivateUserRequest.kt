/*
 * Holds the user id and mobile number sent to activate an account.
 */
package com.taltanor.model.auth

class ActivateUserRequest(var user_id: String, var mobile: String)
