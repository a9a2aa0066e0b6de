package me.greenlight.partner.di

import dagger.Module
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Named by the SDK component; it contributes no bindings of its own.
 */
@ExcludeFromGeneratedCoverageReport
@Module
abstract class DataSourceModule
