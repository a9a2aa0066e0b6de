package transactionsstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.nydig.network.models.RoundedCornerDialogContents
import com.banking.nydig.network.models.response.CryptoTransactionsResponseModel

/** State of the crypto trades list: loading, the loaded trades and the error dialog to show. */
class CryptoTransactionsStateManager : ViewModel() {
    val loadingState = MutableLiveData(false)

    val transactionsResponseState = MutableLiveData<CryptoTransactionsResponseModel?>()

    val dialogContentsState = MutableLiveData<RoundedCornerDialogContents?>()
}
