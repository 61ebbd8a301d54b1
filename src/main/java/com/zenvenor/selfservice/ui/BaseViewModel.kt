/*
 * Base view model that keeps loading and error state writable only by subclasses and exposes
 * read-only LiveData; loading starts false.
 */
package com.zenvenor.selfservice.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    protected val mutableLoading = MutableLiveData(false)
    protected val errorMessage = MutableLiveData<String>()

    val message: LiveData<String> = errorMessage
    val loading: LiveData<Boolean> = mutableLoading

}
