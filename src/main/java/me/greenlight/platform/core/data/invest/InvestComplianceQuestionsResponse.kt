/*
 * Gson model holding the compliance questions from the questionList JSON key.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class InvestComplianceQuestionsResponse(
@SerializedName("questionList")
var questionList:ArrayList<Questions>
) {
    companion object
}
