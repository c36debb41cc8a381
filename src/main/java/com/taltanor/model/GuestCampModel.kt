package com.taltanor.model

/**
 * One title/value tile, e.g. "Guests" and "3".
 */
class GuestCampModel(var title: String, var value: String)
