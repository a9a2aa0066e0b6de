package me.greenlight.partner.data.identity

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.identity.Identity
import me.greenlight.platform.foundation.identity.IdentityProvider
import me.greenlight.platform.foundation.identity.Role

@ExcludeFromGeneratedCoverageReport
internal class EmptyIdentityProvider : IdentityProvider {

  /**
   * One shared anonymous identity with no member id or image, returned by both methods.
   */
  private val emptyIdentity = object : Identity {
    override val memberId: Int? = null
    override val role: Role = Role.ANONYMOUS
    override val image: String? = null
    override val isFetchingIdentity: Boolean = false
  }

  /**
   * refresh is ignored; the result is always the same object.
   */
  override suspend fun identity(refresh: Boolean): Identity = emptyIdentity

  override fun provideIdentity(): Identity = emptyIdentity
}
