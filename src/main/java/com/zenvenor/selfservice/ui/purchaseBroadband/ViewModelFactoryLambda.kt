/*
 * Wraps a Koin lookup in a no-argument function so that a BroadbandViewModel can be fetched on
 * demand with the stored qualifier and parameters.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.selection.BroadbandViewModel

// Lazily resolves the broadband view model for the given owner
class ViewModelFactoryLambda(
	private val owner: ViewModelStoreOwner,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> ViewModel {
	/**
	 * The lookup goes through the owner's ViewModelStore, so repeated calls on the same owner
	 * return the stored instance rather than a new one.
	 */
	override fun invoke(): ViewModel = owner.getViewModel(
		BroadbandViewModel::class,
		qualifier,
		parameters
	)
	
}
