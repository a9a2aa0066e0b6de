/*
 * Decodes a JSON page with Gson into the generic DTO page, maps it with toPaginationResponse, and
 * compares the result with the expected page of models.
 */
package me.greenlight.platform.core.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.greenlight.platform.core.data.credit.account.CreditUserPermissions
import me.greenlight.platform.core.data.credit.account.CreditUserPermissionsDTO
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A page read from the server maps each result through its DtoMapper; missing numbers and flags
 * become 0 and false.
 */
class PaginationResponseTest {

    @Test
    fun aPageOfDtosBecomesAPageOfModels() {
        // A TypeToken keeps the generic item type that Gson needs; a plain class literal would
        // lose it to erasure.
        val type = object : TypeToken<PaginationResponseDTO<CreditUserPermissionsDTO>>() {}.type
        val page: PaginationResponseDTO<CreditUserPermissionsDTO> =
            Gson().fromJson("""{"results":[{"familyView":true},{}],"count":2}""", type)

        // The empty second object maps to false. count 2 is kept, and the absent startIndex,
        // endIndex and isMore become 0, 0 and false.
        assertEquals(
            PaginationResponse(
                results = listOf(CreditUserPermissions(true), CreditUserPermissions(false)),
                count = 2,
                startIndex = 0,
                endIndex = 0,
                isMore = false,
            ),
            page.toPaginationResponse(),
        )
    }
}
