/*
 * Passes each aspects update straight to the home-page controller, which must be assigned first or
 * reading the lateinit property throws.
 */
package app.aspects

import androidx.compose.runtime.internal.StabilityInferred
import com.banking.core.models.response.AspectsResponseModel
import com.banking.home.controllers.HomePageStateListener

@StabilityInferred(parameters = 0)
class AspectsHandler : AspectsObserver {
    lateinit var controller: HomePageStateListener

    override fun updateAspects(aspectsModel: AspectsResponseModel) {
        controller.showAspects(aspectsModel)
    }
}
