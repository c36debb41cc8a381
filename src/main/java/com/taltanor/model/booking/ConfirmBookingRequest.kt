/*
 * Request body pairing a booking id string with a status string.
 */
package com.taltanor.model.booking

class ConfirmBookingRequest(var booking_id: String, var status: String)
