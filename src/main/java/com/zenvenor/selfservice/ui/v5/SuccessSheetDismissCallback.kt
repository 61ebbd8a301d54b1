/*
 * When invoked, gets the fragment's view model and reports that the success sheet was dismissed.
 */
package com.zenvenor.selfservice.ui.v5

import kotlin.jvm.internal.Lambda

class SuccessSheetDismissCallback(private val fragment: AddNewPrepaidCardFragment) : Lambda<Unit>(0), () -> Unit {
  override operator fun invoke() {
    AddNewPrepaidCardFragment.getViewModel(fragment).onSuccessSheetDismissed()
  }
}
