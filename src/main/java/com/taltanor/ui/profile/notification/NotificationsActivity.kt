/*
 * Shows a paged list of the user's notifications. onCreate sets up the RecyclerView, its scroll
 * listener and the view-model observers, then requests page 1. Each page that arrives through
 * notificationsData is appended to notificationsList, which the adapter reads directly. The scroll
 * listener asks for the next page when the last row comes into view. The order in onCreate
 * matters: the adapter and layout manager must exist before the observers or the listener use
 * them, and the view model must be set before the first request.
 */
package com.taltanor.ui.profile.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.taltanor.R
import com.taltanor.model.Notification
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseActivity
import java.util.ArrayList

class NotificationsActivity : BaseActivity() {
    lateinit var notificationsViewModel: NotificationsViewModel
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var notificationsAdapter: NotificationAdapter
    var notificationsList = ArrayList<Notification>()
    /**
     * This is the page number sent to the server; it starts at 1 and rises by one for each further
     * page requested.
     */
    var offset = 1
    var currentItems = 0
    var totalItems = 0
    var scrollOutItems = 0
    /**
     * This is true only when the most recent page held at least 12 items, which is taken to mean
     * more pages may exist.
     */
    var checkScroll = false
    /**
     * This is set when a touch drag begins and cleared once a page request fires, so one drag
     * triggers at most one request.
     */
    var isScrolling = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)

        findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutNotifications).startShimmer()
        setupRecyclerView()
        setPagination()
        initializeViewModels()
        setClickListeners()
        notificationsViewModel.callGetNotifications(offset.toString())
    }
    
    private fun initializeViewModels() {
        notificationsViewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
        
        notificationsViewModel.errorMsg.observe(this) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutNotifications).visibility = View.GONE
            // The repository reports a 401 as this marker, and the login screen then replaces the
            // whole task.
            if (it == "unauthorized") {
                startActivity(
                    Intent(this, LoginActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        }

        notificationsViewModel.notificationsData.observe(this) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutNotifications).visibility = View.GONE
            notificationsList.addAll(it)
            notificationsAdapter.notifyDataSetChanged()
            // A page shorter than 12 items is treated as the last one, which stops further
            // requests.
            checkScroll = it.size >= 12
        }
    }

    private fun setPagination() {
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = linearLayoutManager.childCount
                totalItems = linearLayoutManager.itemCount
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition()
                // The visible row count plus the first visible position equals the total only when
                // the last item is on screen; for example, 5 visible rows starting at position 7
                // of 12.
                if (isScrolling && (currentItems + scrollOutItems == totalItems) && checkScroll) {
                    isScrolling = false
                    offset += 1
                    notificationsViewModel.callGetNotifications(offset.toString())
                }
            }
        })
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        notificationsAdapter = NotificationAdapter(notificationsList)
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = notificationsAdapter
    }
    
    private fun setClickListeners() {
        findViewById<ImageView>(R.id.backView).setOnClickListener() {
            onBackPressed()
        }
    }
}
