/*
 * Carries name, mobile number and an optional file for a profile update.
 */
package com.taltanor.model.profiling

import java.io.File

class UpdateProfileRequest(
    var first_name: String,
    var last_name: String,
    var mobile: String,
    var file: File?
)
