/*
 * Contract for a source that publishes an SDUI experience as a flow of load states and accepts
 * refresh, clear and per-component tag requests. A Factory builds one source per ExperienceInfo.
 * Its Configuration bundles the API, the parser, the hierarchy assembler, integrations keyed by
 * string, extra query parameters and a coroutine dispatcher.
 */
package me.greenlight.sdui.data.source

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import me.greenlight.sdui.data.SDUiExperience
import me.greenlight.sdui.data.assemble.HierarchyAssembler
import me.greenlight.sdui.data.parse.ExperienceParser
import me.greenlight.sdui.data.source.remote.SDUiApi
import me.greenlight.sdui.data.source.remote.integration.SDUiIntegration
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

public interface SDUiDataSource {
  public fun experience(): Flow<State>

  /**
   * Loading and Error carry the current experience, which may be null, and Error also carries the
   * failure. Loaded always holds a non-null experience.
   */
  public sealed class State {
    public object Initialized : State()
    public data class Loading(val currentExperience: SDUiExperience?) : State()
    public data class Loaded(val experience: SDUiExperience) : State()
    public data class Error(val currentExperience: SDUiExperience?, val reason: Throwable) : State()
  }

  public interface Factory {
    public fun create(
      experienceInfo: ExperienceInfo,
      configuration: Configuration
    ): SDUiDataSource

    @ExcludeFromGeneratedCoverageReport(reason = "Data holder class with no logic")
    public data class Configuration(
      val api: SDUiApi,
      val experienceParser: ExperienceParser,
      val hierarchyAssembler: HierarchyAssembler,
      val integrations: Map<String, SDUiIntegration>,
      val additionalQueryParameters: Map<String, String>,
      val dispatcher: CoroutineDispatcher
    )
  }

  /**
   * refresh and clear suspend, so they must be called from a coroutine, while tag and clearTag are
   * plain calls.
   */
  public suspend fun refresh()
  public fun clearTag(componentId: String, key: String)
  public fun tag(componentId: String, key: String, tag: Any)
  public suspend fun clear()
}
