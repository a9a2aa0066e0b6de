package com.beltera.mcs.assets;

/**
 * The failure that AssetsSingleton catches around its steps.
 */
public class AssetsSingleton$IOException extends RuntimeException {
}
