/*
 * Keeps home page state in a ViewModel, so it is retained across configuration changes. Each
 * listener callback becomes a post on one of four LiveData streams that observers read. The
 * presenter and navigator are assigned from outside after the manager is created.
 */
package com.banking.home.controllers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.core.models.response.AspectsResponseModel
import com.banking.core.models.response.ErrorResponse
import com.banking.home.models.HomepageHeaderModel

class HomePageStateManager : ViewModel(), HomePageStateListener {

    var presenter: v4.AspectsPresenter? = null
    var navigator: e8.HomePageNavigator? = null
    var loading: Boolean = false
        private set
    var initialized: Boolean = false
    private var headerModel: HomepageHeaderModel? = null
    private var aspectsModel: AspectsResponseModel? = null


    /**
     * Created on first access and seeded with the loading field's value at that moment.
     */
    private val currentLoadingState: MutableLiveData<Boolean> by lazy { MutableLiveData(loading) }
    private val currentHomepageHeaderModel: MutableLiveData<HomepageHeaderModel?> by lazy {
        MutableLiveData(
            headerModel
        )
    }
    /**
     * Starts with no value, so observers receive nothing here until showError posts one.
     */
    private val currentErrorModel: MutableLiveData<ErrorResponse> by lazy { MutableLiveData() }
    private val currentAspectsModel: MutableLiveData<AspectsResponseModel?> by lazy {
        MutableLiveData(
            aspectsModel
        )
    }

    val headerLiveData: MutableLiveData<HomepageHeaderModel?>
        get() = currentHomepageHeaderModel

    val errorLiveData: MutableLiveData<ErrorResponse>
        get() = currentErrorModel

    val aspectsLiveData: MutableLiveData<AspectsResponseModel?>
        get() = currentAspectsModel

    val loadingLiveData: MutableLiveData<Boolean>
        get() = currentLoadingState

    override fun updateHeader(viewModel: HomepageHeaderModel) {
        // postValue can be called from any thread and delivers on the main thread; if several
        // posts arrive before that, observers see only the last.
        headerLiveData.postValue(viewModel)
    }

    override fun showError(errorResponse: ErrorResponse) {
        errorLiveData.postValue(errorResponse)
    }

    override fun showAspects(aspectsResponseModel: AspectsResponseModel) {
        aspectsLiveData.postValue(aspectsResponseModel)
    }

    override fun showLoading() {
        loadingLiveData.postValue(true)
    }

}
