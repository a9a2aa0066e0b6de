/*
 * Parses canned server JSON through the generated adapters of the reward catalog query and the
 * redemption mutation. The assertions check that nested groups, enum values and fragment fields
 * come through.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.parseJsonResponse
import me.greenlight.learn.data.graphql.type.IssuerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * C15 (learn rewards): the RewardCatalog query and the RedemptionRequest mutation read the
 * server's responses through their generated adapters.
 */
class RewardOperationsTest {

    @Test
    fun rewardCatalogListsItemsWithTheirCostAndSkin() {
        val response = RewardCatalogQuery().parseJsonResponse(
            """{"data":{"rewardCatalog":{"description":"Spend your coins","groups":[{"name":"Skins","items":[""" +
                """{"item":{"__typename":"SkinCatalogItem","id":"i1","name":"Midnight","description":null,""" +
                """"thumbnail":null,"cost":50,"preRedeemAnimation":null,"postRedeemAnimation":null,""" +
                """"skinReference":"midnight","costCurrency":{"name":"coins","description":null,"issuer":"GL"},""" +
                """"value":0,"valueCurrency":{"name":"skin","description":null,"issuer":"GL"},"issuer":"GL",""" +
                """"viewTemplate":null},"available":true}]}]}}}"""
        )

        // Each single() fails unless exactly one group and one item came back, so the shape of the
        // canned JSON is asserted along the way.
        val item = response.dataAssertNoErrors.rewardCatalog!!.groups.single().items.single()
        assertTrue(item.available)
        // cost is read as a Double although the JSON has the integer 50, hence the comparison with
        // 50.0 at zero delta.
        assertEquals(50.0, item.item.cost, 0.0)
        assertEquals(IssuerType.GL, item.item.costCurrency.issuer)
        // onSkinCatalogItem is filled only because the item's __typename is SkinCatalogItem; any
        // other type would leave it null.
        assertEquals("midnight", item.item.onSkinCatalogItem!!.skinReference)
    }

    @Test
    fun redemptionRequestReturnsTheRemainingCoins() {
        val mutation = RedemptionRequestMutation(
            me.greenlight.learn.data.graphql.type.RedemptionRequestInput(rewardId = "i1")
        )
        val response = mutation.parseJsonResponse(
            """{"data":{"requestRedemption":{"userLearnProfile":{"id":"p1","coins":15}}}}"""
        )

        assertEquals(15, response.dataAssertNoErrors.requestRedemption!!.userLearnProfile.coins)
    }
}
