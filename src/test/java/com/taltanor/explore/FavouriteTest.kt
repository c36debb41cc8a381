/*
 * Follows one favourite journey through the app and checks each step against the server's
 * favourite-properties list for the app's session. The test first unlikes everything the account
 * has, then bookmarks the newest destination from View all and the second newest from its details,
 * and finally unbookmarks both from the Favourites tab while switching type chips. The two
 * destinations differ in their number of property types, three and one, which decides which chips
 * list them.
 */
package com.taltanor.explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.Harness
import com.taltanor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouriteTest {
    /**
     * The query uses the app's own session, so it sees exactly what the app's taps changed; type
     * 97 is compared with the first chip's list.
     */
    private fun favourites(type: Int) = titles(server("favourite-properties?property_type=$type&page=1", session = appSession()))

    @Test
    fun j19FavouriteOnTheDetailsAndAListThenUnfavouriteOnTheFavouritesTabByType() {
        val main = explore()
        // Each existing favourite is unliked with is_like 0, so the test starts from an empty list
        // whatever earlier tests left behind.
        for (liked in server("favourite-properties?page=1", session = appSession()).asJsonArray)
            server("favourite", """{"property_id":${liked.asJsonObject["post_id"]},"is_like":0}""", appSession())
        main.findViewById<View>(R.id.newDestinationViewAll).performClick()
        Harness.waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        val newest = server("new-destinations?property-type=97&page=1").asJsonArray.map { it.asJsonObject }
        val (everyType, campsiteOnly) = newest[0]["post_title"].asString to newest[1]["post_title"].asString
        // The test relies on the seed's two newest destinations having three and one property
        // types.
        assertEquals(3, newest[0]["property_types"].asJsonArray.size())
        assertEquals(1, newest[1]["property_types"].asJsonArray.size())

        // On the View all list of new destinations
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        list.row(everyType).findViewById<View>(R.id.bookmark).performClick()
        // The bookmark tap reaches the server asynchronously, so the server's list is awaited.
        Harness.waitUntil { favourites(97) == listOf(everyType) }

        // On the details, which show the bookmark as the server has it
        openDetails(list.row(everyType)).let {
            Harness.waitUntil { it.findViewById<View>(R.id.bookmarkView).isSelected }
            it.finish()
        }
        val details = openDetails(list.row(campsiteOnly))
        val bookmark = details.findViewById<View>(R.id.bookmarkView)
        // campsiteOnly starts unbookmarked; a tap on the details selects it and adds it on the
        // server beside everyType.
        assertEquals(false, bookmark.isSelected)
        bookmark.performClick()
        Harness.waitUntil { bookmark.isSelected }
        assertEquals(setOf(everyType, campsiteOnly), favourites(97).toSet())
        details.findViewById<View>(R.id.crossView).performClick()
        // The cross closes the details by finishing the activity.
        assertTrue(details.isFinishing)

        // The Favourites tab, by type
        main.findViewById<View>(R.id.favouritesFragment).performClick()
        Harness.waitUntil { main.findViewById<RecyclerView>(R.id.favouriteRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val types = main.findViewById<RecyclerView>(R.id.exploreTypeRecyclerView)
        val shown = main.findViewById<RecyclerView>(R.id.favouriteRecyclerView)
        // The Favourites tab shows three type chips.
        Harness.waitUntil { types.childCount == 3 }
        // Under the first chip the list matches the server's favourites for type 97, in the
        // server's order.
        assertEquals(favourites(97), shown.texts(R.id.destinationTitleView))
        types.getChildAt(2).performClick()
        Harness.waitUntil { shown.texts(R.id.destinationTitleView) == listOf(everyType) }
        // Unbookmarking everyType under the third chip empties that filtered list, and the server
        // then holds only campsiteOnly.
        shown.row(everyType).findViewById<View>(R.id.bookmark).performClick()
        Harness.waitUntil { shown.adapter!!.itemCount == 0 }
        assertEquals(listOf(campsiteOnly), favourites(97))
        types.getChildAt(1).performClick()
        Harness.waitUntil { main.findViewById<View>(R.id.noFavourite).isShown }
        types.getChildAt(0).performClick()
        // Back on the first chip, the list must be visible again and show only campsiteOnly.
        Harness.waitUntil { shown.isShown && shown.texts(R.id.destinationTitleView) == listOf(campsiteOnly) }
        shown.row(campsiteOnly).findViewById<View>(R.id.bookmark).performClick()
        Harness.waitUntil { shown.adapter!!.itemCount == 0 }
        // With both unbookmarked, the server's type 97 list is empty.
        assertEquals(emptyList<String>(), favourites(97))
    }
}
