/*
 * A documented marker annotation, kept at runtime, that applies only to classes.
 */
package app.annotations

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PresenterScope
