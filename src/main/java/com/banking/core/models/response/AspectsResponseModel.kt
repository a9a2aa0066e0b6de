package com.banking.core.models.response

/** Reply of the aspects call: the web features (aspects) the home page's widgets can show. */
class AspectsResponseModel(
    val aspects: List<AspectModel> = emptyList()
) {
    /** One web feature: its id (the one its page's messages name) and the address of its page. */
    class AspectModel(
        val mobileAspectId: String? = null,
        val url: String? = null
    )
}
