package com.taltanor.ui.filter

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.taltanor.R
import com.taltanor.util.PassingData

class FiltersActivity : AppCompatActivity() {
    private lateinit var viewModel: FiltersViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filters)
        viewModel = ViewModelProvider(this).get(FiltersViewModel::class.java)
        // The ViewModel survives recreation, so the step starts at 0 only on a fresh start, not
        // after rotation.
        if (savedInstanceState == null) viewModel.currentStepCount.value = 0
        setupViews()
    }
    private fun setupViews() {
        // The observer follows the activity lifecycle. Only steps 0, 1 and 2 have branches.
        viewModel.currentStepCount.observe(this) {
            when (it) {
                0 -> {


                }

                1 -> {

                }

                2 -> {

                }
            }
        }

    }
    override fun onBackPressed() {
        super.onBackPressed()
        Log.e("TAG", "onBackPressed: " )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared saved filters are cleared when this activity is destroyed, but kept through a
        // configuration change such as a rotation.
        if (!isChangingConfigurations) PassingData.savedFilters = null
    }
}
