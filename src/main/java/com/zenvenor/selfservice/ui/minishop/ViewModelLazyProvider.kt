package com.zenvenor.selfservice.ui.minishop

import androidx.lifecycle.ViewModelStoreOwner

import checkout.CheckoutViewModel

import qualifier.Qualifier

import resolver.ViewModelResolver

/**
 * Creates the [CheckoutViewModel] for the given owner
 * with an optional qualifier and parameters.
 */
class ViewModelLazyProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> Any)?,
) : Function0<CheckoutViewModel> {
  /**
   * Resolution is deferred to invoke, and every call asks ViewModelResolver with this owner,
   * qualifier and parameters.
   */
  override operator fun invoke(): CheckoutViewModel = ViewModelResolver.resolve(
    owner,
    CheckoutViewModel::class,
    qualifier,
    parameters,
  )
}
