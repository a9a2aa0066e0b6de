/*
 * Adds trait values to outgoing SDUI experience requests as one JSON query parameter. intercept
 * picks requests by path, resolveTraits asks each TraitProvider for its value and serializes what
 * survives with the shared Gson, and the rebuilt request carries that string under the traits key.
 */
package me.greenlight.sdui.config

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import me.greenlight.sdui.data.model.TraitProvider
import me.greenlight.sdui.log.loge
import me.greenlight.sdui.log.logd
import okhttp3.Interceptor
import okhttp3.Response

@StabilityInferred(parameters = 0)
internal class AddTraitsInterceptor(
    private val traitProviders: Map<String, TraitProvider<out Any>>,
) : Interceptor {

    companion object {
        private const val TRAITS_KEY = "traits"
    }

    private val gson = Gson()


    /**
     * A provider that throws is logged and skipped, and the other traits still resolve. Only
     * non-blank String values are kept, because any other value makes the safe cast yield null,
     * which never equals false. For example {age:"12", tier:" "} becomes the JSON object
     * {"age":"12"}.
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolveTraits(): String {
        return traitProviders.map { entry ->
            val key = entry.key

            try {
                val provider = entry.value as TraitProvider<Any?>
                key to provider.provide()
            } catch (e: Exception) {
                loge("Trait \"${key}\" couldn't be resolved. Reason: ${e.message}")
                null
            }
        }.filterNotNull().filter { (it.second as? String)?.isBlank() == false }
            .toMap().let { traitsMap ->
                if (traitsMap.isNotEmpty()) {
                    gson.toJson(traitsMap)
                } else ""
            }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // traits are only attached to SDUI experience requests
        if (!request.url.encodedPath.contains("/sdui-experience-manager/experience")) {
            return chain.proceed(request)
        }

        // Providers are queried again for every matching request, so each request carries the
        // traits' current values.
        val traits = resolveTraits()
        if (traits.isBlank()) {
            logd("No traits were resolved")
            return chain.proceed(request)
        }

        return request.newBuilder()
            .url(
                request.url.newBuilder().addQueryParameter(TRAITS_KEY, traits).build()
            )
            .build().let {
                chain.proceed(it)
            }
    }
}
