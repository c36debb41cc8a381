/*
 * Lists past transactions. onCreate inflates the layout, gives the RecyclerView a
 * TransactionHistoryAdapter over the list from DummyData, and makes the back control trigger back
 * navigation.
 */
package com.taltanor.ui.profile.transaction

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.taltanor.R
import com.taltanor.util.DummyData
import kotlinx.android.synthetic.main.activity_transaction_history.*

class TransactionHistoryActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_history)


        setupRecyclerView()
        setClickListeners()
    }

    private fun setupRecyclerView() {
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip relaying out itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = TransactionHistoryAdapter(this, DummyData.getTransactionHistories())
    }

    private fun setClickListeners(){
        backView.setOnClickListener {  onBackPressed() }
    }
}
