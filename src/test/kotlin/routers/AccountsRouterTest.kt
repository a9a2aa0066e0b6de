/*
 * Drives AccountsRouter's loading, loaded and error callbacks with Gson-parsed responses and
 * checks what lands in the AccountsStateManager passed through setStateManager. Each step calls
 * onLoading, then a result callback, and idles the Robolectric main looper before any state is
 * read. Anything the router posts to the main thread is therefore applied first. One router and
 * one state serve a whole test, so each load overwrites the previous one's values.
 */
package routers

import android.os.Looper
import com.banking.accounts.controllers.AccountsStateManager
import com.banking.core.models.response.AccountsResponseModel
import com.banking.core.models.response.ErrorResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How the accounts' answers reach the home page's accounts state. */
@RunWith(RobolectricTestRunner::class)
class AccountsRouterTest {
    private val state = AccountsStateManager()
    private val router = AccountsRouter().apply { setStateManager(state) }

    /**
     * Parses json into AccountsResponseModel and runs one full load cycle, ending with the posted
     * work run.
     */
    private fun load(json: String) {
        router.onLoading()
        router.onInternalAccountsLoaded(Gson().fromJson(json, AccountsResponseModel::class.java))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun groupedAccountsPutTheFavouritesFirstAndUngroupedKeepTheServersOrder() {
        val accounts = "[{\"id\":\"a1\",\"title\":\"Checking\"},{\"id\":\"a2\",\"title\":\"Savings\",\"isFavorite\":true}]"
        load("{\"groupingEnabled\":true,\"accounts\":$accounts}")
        // With grouping on, the favourite a2 goes to favoriteAccounts and a1 to otherAccounts, and
        // loading ends as false.
        val grouped = state.currentAccountsViewModel.value!!
        assertEquals(listOf("a2"), grouped.favoriteAccounts.map { it.id })
        assertEquals(listOf("a1"), grouped.otherAccounts.map { it.id })
        assertEquals(false, state.currentLoadingState.value)

        // The same accounts without groupingEnabled: nothing is split out as a favourite, and
        // otherAccounts keeps the server's order a1, a2 even though a2 is a favourite.
        load("{\"accounts\":$accounts}")
        val ungrouped = state.currentAccountsViewModel.value!!
        assertEquals(emptyList<String>(), ungrouped.favoriteAccounts.map { it.id })
        assertEquals(listOf("a1", "a2"), ungrouped.otherAccounts.map { it.id })
    }

    @Test
    fun aMessageIsPostedOnlyWhenTheServerSendsOneAndAnErrorEndsTheLoading() {
        load("{\"accounts\":[]}")
        // With no message in the response, the message model stays null.
        assertNull(state.currentAccountsMessageModel.value)
        load("{\"accounts\":[],\"message\":{\"labels\":{\"en\":\"No accounts yet.\"}}}")
        // The message text is read from the labels map under the "en" key.
        assertEquals("No accounts yet.", state.currentAccountsMessageModel.value!!.message)

        router.onLoading()
        // A 500 error must also end loading and expose its message, here "down".
        router.onInternalAccountsError(ErrorResponse(500, "down", "down"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, state.currentLoadingState.value)
        assertEquals("down", state.currentAccountsErrorResponseModel.value!!.message)
    }
}
