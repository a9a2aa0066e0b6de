package mobilecash

import com.banking.bankinglibrary.data.SessionRepository
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each mobile cash request with the session's headers (the authorization token). */
class SessionAuthInterceptor(private val sessionRepository: SessionRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        sessionRepository.getSessionHeaders().forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
