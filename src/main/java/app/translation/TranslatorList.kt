package app.translation

import kotlin.reflect.jvm.internal.impl.types.v0_2

/**
 * Keeps the list reference exactly as passed, with no checks.
 */
class TranslatorList(val translators:List<v0_2>)
