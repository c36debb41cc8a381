/*
 * Changes a running BookingServer's store in place, so later requests to that server see the
 * edited records. Each helper first finds its record by e-mail or id.
 */
package bookingservice

import java.time.ZoneOffset
import java.time.ZonedDateTime

/** Changes to the booking API stand-in's data that no endpoint makes, for the tests. */
object StoreEdits {
    /** Dates the newest notification of the user with [email] [minutes] back. */
    fun backdateNewestNotification(server: BookingServer, email: String, minutes: Long) {
        val notes = server.store.userByEmail(email).notes
        // Element 0 is the newest note; it is replaced with one that keeps its title and type.
        val note = notes[0]
        notes[0] = Store.Note(note.title(), note.type(), ZonedDateTime.now(ZoneOffset.UTC).minusMinutes(minutes).format(Store.ISO))
    }

    /** Forgets the customer details that the last checkout of the user with [email] saved. */
    fun forgetCustomerDetails(server: BookingServer, email: String) {
        server.store.userByEmail(email).details = null
    }

    /** Runs [block] with [count] copies of destination [id] in the store, each under a new id and title. */
    fun withCopiesOf(server: BookingServer, id: Int, count: Int, block: () -> Unit) {
        val original = server.store.property(id)
        // Copy n gets post_id 1000 + n and the title followed by n, so a count of 2 gives ids 1001
        // and 1002.
        val copies = (1..count).map { n ->
            original.deepCopy().apply { addProperty("post_id", 1000 + n); addProperty("post_title", "${original["post_title"].asString} $n") }
        }
        server.store.properties.addAll(copies)
        try {
            block()
        } finally {
            server.store.properties.removeAll(copies)
        }
    }
}
