package bookingservice

import java.time.ZoneOffset
import java.time.ZonedDateTime

/** Changes to the booking API stand-in's data that no endpoint makes, for the tests. */
object StoreEdits {
    /** Dates the newest notification of the user with [email] [minutes] back. */
    fun backdateNewestNotification(server: BookingServer, email: String, minutes: Long) {
        val notes = server.store.userByEmail(email).notes
        val note = notes[0]
        notes[0] = Store.Note(note.title(), note.type(), ZonedDateTime.now(ZoneOffset.UTC).minusMinutes(minutes).format(Store.ISO))
    }
}
