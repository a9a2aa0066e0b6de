/*
 * Produces DeleteStoredTokenPrerequisite objects for Dagger by resolving an AccessTokenVault
 * provider and passing the vault to the constructor. create wraps a provider for the graph, and
 * newInstance builds the prerequisite from a vault the caller already holds.
 */
package me.greenlight.partner.startup.prerequisite;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.platform.authentication.v2.AccessTokenVault;

public final class DeleteStoredTokenPrerequisite_Factory implements Factory<DeleteStoredTokenPrerequisite> {
  private final Provider<AccessTokenVault> accessTokenVaultProvider;

  public DeleteStoredTokenPrerequisite_Factory(Provider<AccessTokenVault> accessTokenVaultProvider) {
    this.accessTokenVaultProvider = accessTokenVaultProvider;
  }

  @Override
  public DeleteStoredTokenPrerequisite get() {
    // The vault is fetched when get() runs, not when the factory is built, so any provider failure
    // surfaces here.
    return newInstance(accessTokenVaultProvider.get());
  }

  public static DeleteStoredTokenPrerequisite_Factory create(
      Provider<AccessTokenVault> accessTokenVaultProvider) {
    return new DeleteStoredTokenPrerequisite_Factory(accessTokenVaultProvider);
  }

  public static DeleteStoredTokenPrerequisite newInstance(AccessTokenVault accessTokenVault) {
    return new DeleteStoredTokenPrerequisite(accessTokenVault);
  }
}
