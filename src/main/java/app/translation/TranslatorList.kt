/*
 * Immutable holder exposing a read-only list of type attribute translators.
 */
package app.translation

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator

class TranslatorList(val translators:List<TypeAttributeTranslator>)
