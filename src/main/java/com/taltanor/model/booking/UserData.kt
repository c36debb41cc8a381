package com.taltanor.model.booking

/**
 * No fields are read from user_data.
 */
class UserData
