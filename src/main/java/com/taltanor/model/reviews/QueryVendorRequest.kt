/*
 * Carries property, customer and partner ids alongside a question text.
 */
package com.taltanor.model.reviews

class QueryVendorRequest(
    var property_id: String,
    var customer_id: String,
    var partner_id: String,
    var question: String
)
