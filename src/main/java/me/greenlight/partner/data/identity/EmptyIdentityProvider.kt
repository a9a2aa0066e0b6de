/*
 * Supplies a placeholder identity: both the suspending and the direct lookup return the same empty
 * identity instance.
 */
package me.greenlight.partner.data.identity

import me.greenlight.partner.data.identity.models.EmptyIdentity
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.identity.Identity
import me.greenlight.platform.foundation.identity.IdentityProvider

@ExcludeFromGeneratedCoverageReport
internal class EmptyIdentityProvider : IdentityProvider {

  /**
   * One shared empty identity, returned by both methods.
   */
  private val emptyIdentity = EmptyIdentity()

  /**
   * The refresh flag has no effect, because no lookup is ever made.
   */
  override suspend fun identity(refresh: Boolean): Identity = emptyIdentity

  override fun provideIdentity(): Identity = emptyIdentity
}
