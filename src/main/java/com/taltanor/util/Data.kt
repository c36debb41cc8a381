/*
 * Keeps in-memory flags that screens set and read to coordinate badges, reloads and one-shot
 * searches; every value starts false in a new process. The two chat flags are private and change
 * only through their setters.
 */
package com.taltanor.util

/**
 * Process-wide flags shared between screens. Nothing here is persisted.
 */
object Data {
    /** Set by EditProfileActivity after a save; ProfileFragment reloads and clears it. */
    var IS_PROFILE_UPDATED = false

    /** True once the booking calendar has a date range. */
    var IS_DATE_SELECTED = false

    /** Set when the site step opens; while true a cart refresh on the overview does not move on. */
    var backFromMap = false

    /** Asks the filtered list to search around the current location once. */
    var defaultSearch = false

    /** True while the trips list is on screen, so no booking badge is added. */
    var showBadgeBooking = false

    private var chatListShown = false
    private var chatOpen = false

    /** True while the chat list is on screen, so no messages badge is added. */
    val showBadge: Boolean
        get() = chatListShown

    /**
     * Writes the value that showBadge reads back.
     */
    fun setShowBadge(shown: Boolean) {
        chatListShown = shown
    }

    /** True while a chat is open; pushes then refresh it instead of showing a notification. */
    fun isActive(): Boolean = chatOpen

    /**
     * Writes the value that isActive reads back.
     */
    fun setActive(active: Boolean) {
        chatOpen = active
    }
}
