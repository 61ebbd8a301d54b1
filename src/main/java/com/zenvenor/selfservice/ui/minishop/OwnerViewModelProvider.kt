package com.zenvenor.selfservice.ui.minishop

import androidx.lifecycle.ViewModelStoreOwner

import qualifier.Qualifier

import resolver.ViewModelResolver

import selfservice.viewmodel.SelfServiceViewModel

/**
 * Creates the [SelfServiceViewModel] for the given owner
 * with an optional qualifier and parameters.
 */
class OwnerViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> Any)?,
) : Function0<SelfServiceViewModel> {
  /**
   * Nothing is resolved until invoke is called, and each call passes the same owner, qualifier and
   * parameters to ViewModelResolver.
   */
  override operator fun invoke(): SelfServiceViewModel = ViewModelResolver.resolve(
      owner,
      SelfServiceViewModel::class,
      qualifier,
      parameters,
  )
}
