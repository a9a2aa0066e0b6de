/*
 * Binds AccountCard views to accounts parsed from JSON with Gson, then checks the title text and
 * the visibility of the right-hand icon. The icon shows for a grouped favourite account, and it is
 * gone for an account flagged mxAccount or when grouping is off.
 */
package com.banking.accounts.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.banking.accounts.models.AccountCardModel
import com.banking.bankinglibrary.R
import com.banking.core.models.response.AccountsResponseModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An account card shows its account; only grouped internal accounts get the favourite icon. */
@RunWith(RobolectricTestRunner::class)
class AccountCardTest {
    /**
     * The cards are inflated under a Material Components theme that wraps the Robolectric
     * application, so their themed layouts can resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    /**
     * grouping goes to AccountCardModel, the third argument is always true here, and each card is
     * bound at position 0.
     */
    private fun card(json: String, grouping: Boolean): AccountCard {
        val account = Gson().fromJson(json, AccountsResponseModel.AccountFeatureCardModel::class.java)
        return AccountCard(context).apply { bind(AccountCardModel(account, grouping, true), 0) }
    }

    private fun AccountCard.favouriteIcon(): Int = findViewById<ImageView>(R.id.icon_title_icon_right).visibility

    @Test
    fun groupedInternalAccountShowsTitleAndFavouriteIcon() {
        val card = card("""{"id":"a1","title":"Everyday Checking","isFavorite":true,"preferenceId":"p1"}""", true)

        assertEquals("Everyday Checking", card.findViewById<TextView>(R.id.icon_title_icon_title).text.toString())
        assertEquals(View.VISIBLE, card.favouriteIcon())
        // Even with grouping on, an account with mxAccount true gets no icon.
        assertEquals(View.GONE, card(
            """{"id":"x1","title":"Other Bank","mxAccount":true}""", true).favouriteIcon())
        // This account has no isFavorite and grouping is off, and the icon is gone.
        assertEquals(View.GONE, card("""{"id":"a1","title":"Everyday Checking"}""", false).favouriteIcon())
    }
}
