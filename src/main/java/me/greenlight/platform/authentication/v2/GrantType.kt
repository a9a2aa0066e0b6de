package me.greenlight.platform.authentication.v2

/**
 * The grant_type form field of the token endpoint. Retrofit sends a field's toString().
 */
enum class GrantType(private val grantType: String) {
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token");

    override fun toString(): String {
        return grantType
    }
}
