package me.greenlight.platform.arch.coverage

/**
 * Marks code that has no logic of its own (data holders, forwarding helpers, wiring) so that
 * coverage tools leave it out of the report: they skip code under an annotation with
 * "Generated" in its name that is kept in the class files.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
  AnnotationTarget.CLASS,
  AnnotationTarget.FUNCTION,
  AnnotationTarget.CONSTRUCTOR,
  AnnotationTarget.PROPERTY,
  AnnotationTarget.PROPERTY_GETTER,
  AnnotationTarget.PROPERTY_SETTER,
  AnnotationTarget.FILE,
)
annotation class ExcludeFromGeneratedCoverageReport(val reason: String = "")
