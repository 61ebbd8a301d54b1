package com.zenvenor.selfservice.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvenor.selfservice.utils.fromServices
import hd.Repository

/**
 * The base model for the app. All models should inherit and use its functions. The model
 * uses the [mContext] to fetch a [Repository] object and set up the necessary LiveData variables.
 */
open class AppModel(mContext: Context) : ViewModel() {

    /**
     * Starts at false so observers of loading get a defined value before any request runs.
     */
    protected val mutableLoading = MutableLiveData<Boolean>().apply { value = false }
    protected val mRepo: Repository = mContext.fromServices { getRepository }
    protected val errorMessage = MutableLiveData<String>()
    /**
     * Read-only view of errorMessage; subclasses post through the protected field.
     */
    val message: LiveData<String> = errorMessage

    val loading: LiveData<Boolean> = mutableLoading
}
