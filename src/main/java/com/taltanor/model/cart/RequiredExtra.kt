package com.taltanor.model.cart

/**
 * No fields are read from required_extra entries.
 */
class RequiredExtra
