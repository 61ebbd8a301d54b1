package viewmodel

import androidx.lifecycle.viewModelScope
import app.repository.SelfServiceRepository3
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the contact e-mail the customer chose or typed on the collect-email screen.
 */
class CollectEmailViewModel(private val repository: SelfServiceRepository3) : BaseViewModel() {

    /** Sends [email] to the account and answers on the main thread whether the server saved it. */
    fun updateEmail(email: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.postUpdateEmail(email).collect { response ->
                val saved = response is ApiResponse.Success && response.body.success == true
                withContext(Dispatchers.Main) { callback(saved) }
            }
        }
    }
}
