/*
 * Manages a list of recent search terms, each stamped with the time it was entered, and persists
 * the list through SharedPrefManager. The list is shared with SearchThreadAdapter. Adding,
 * removing or clearing entries saves the list and notifies the adapter. Whether the list is empty
 * decides whether itemPresentGroup or feedBackLabel is shown.
 */
package com.taltanor.ui.message

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.taltanor.R
import com.taltanor.db.SharedPrefManager
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.chat.RecentSearches
import com.taltanor.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_search_thread.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchThreadActivity : BaseActivity(){

    private lateinit var searchThreadAdapter: SearchThreadAdapter
    /**
     * Newest entry at index 0; updateRecentSearches keeps it at five entries or fewer.
     */
    private val list = ArrayList<RecentSearches>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_thread)
        setUpSearchView()
        setUpAdapter()
        clickListener()
    }

    private fun setUpSearchView() {
        // Restores the saved entries; with none, the layout's default visibility is left
        // unchanged.
        if(SharedPrefManager.getRecentSearches().isNotEmpty()){
            list.addAll(SharedPrefManager.getRecentSearches())
            itemPresentGroup.visibility = View.VISIBLE
            feedBackLabel.visibility = View.GONE
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing only reveals the list group; clearing the text never hides it again.
                if (s!!.isNotEmpty()) {
                    itemPresentGroup.visibility = View.VISIBLE
                    feedBackLabel.visibility = View.GONE
                }
            }
        })
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateRecentSearches()
                return@setOnEditorActionListener true
            }
            false
        }
        searchView.setOnClickListener {
            updateRecentSearches()
        }

    }

    private fun setUpAdapter() {
        searchThreadAdapter = SearchThreadAdapter(list, object : ItemClickWithObjectListener {
            override fun onItemClick(`object`: Any?) {
                // The listener receives the adapter position as an Int; the entry is removed,
                // saved, and then animated out at that same index.
                list.removeAt(`object` as Int)
                SharedPrefManager.saveSearches(list)
                searchThreadAdapter.notifyItemRemoved(`object` as Int)
                if (list.isEmpty()) {
                    itemPresentGroup.visibility = View.GONE
                    feedBackLabel.visibility = View.VISIBLE
                }
            }
        })
        recyclerView.adapter = searchThreadAdapter
    }

    private fun updateRecentSearches() {
        // At the cap, the oldest entry is dropped first; e.g. with 5 entries, index 4 is removed
        // and the new term is inserted at 0, so the size stays 5.
        if (list.size < 5) {
            list.add(0, RecentSearches(searchEditText.text.toString().trim(), getCurrentDate()))
        } else {
            list.removeAt(list.size - 1)
            list.add(0, RecentSearches(searchEditText.text.toString().trim(), getCurrentDate()))
        }
        searchEditText.setText("")
        searchThreadAdapter.notifyDataSetChanged()
        SharedPrefManager.saveSearches(list)
    }

    private fun clickListener() {
        clearRecentSearchesView.setOnClickListener{
            list.clear()
            // Clears stored data as well as the in-memory list, instead of saving an empty list.
            SharedPrefManager.removeAllData()
            searchThreadAdapter.notifyDataSetChanged()
            itemPresentGroup.visibility = View.GONE
            feedBackLabel.visibility = View.VISIBLE
        }
    }

    private fun getCurrentDate(): String {
        val date = Date()
        // 12-hour time with an AM/PM marker and no date, such as "03:07 PM".
        val dateFormatSimple = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        return dateFormatSimple.format(date)
    }
}
