package com.zenvenor.selfservice.ui.family

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.family.FamilyViewModel

class FamilyCheckoutStepOne : BaseFragment() {

    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * Koin resolves this lazily on first use and keeps it for this fragment's lifetime.
     */
    private val viewModel: FamilyViewModel by viewModel()

    private fun reload() {
        viewModel.loadUserDetails()
    }

}
