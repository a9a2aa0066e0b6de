/*
 * Stores a card's id, optional call-to-action and type until its children are resolved, then
 * builds the CardContainer through DeferredContainer.Factory.
 */
package me.greenlight.sdui.component.standard

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.component.standard.containers.CardContainer
import me.greenlight.sdui.data.assemble.intermediate.DeferredContainer

data class CardContainerFactory(private val id: String, private val cardCTA: String?, private val type: String): DeferredContainer.Factory {

    override fun create(resolvedChildren: List<SDUiComponent>): SDUiContainer {
        // Arguments are positional, and id and type are both strings, so swapping them would still
        // compile.
        return CardContainer(id, resolvedChildren, cardCTA, type)
    }
}
