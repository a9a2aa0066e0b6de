package me.greenlight.movemoney.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/**
 * Destination whose [Direction] can be built from its typed navigation arguments.
 */
@Suppress("UNUSED")
interface TypedDestination<T :Any> : DestinationSpec<T> {

	/**
	 * Builds a Direction from a whole args object, hiding each destination's parameter list.
	 */
	override operator fun invoke(navArgs: T) : Direction

}
