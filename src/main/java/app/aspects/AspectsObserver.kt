/*
 * Callback contract through which an aspects response is handed to its receiver.
 */
package app.aspects

import com.banking.core.models.response.AspectsResponseModel

interface AspectsObserver {
    fun updateAspects(aspectsModel: AspectsResponseModel)
}
