/*
 * Fills a lazy list with one row per country, showing its flag, name and dial code. Tapping a row
 * writes that country's dial code into the caller's selectedCountryCode state and then hides the
 * modal bottom sheet. The state, coroutine scope and sheet all come from the caller, so whatever
 * reads selectedCountryCode sees the choice as soon as the tap is handled.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.banking.bankinglibrary.utils.CountryUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because ModalBottomSheetState is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
private class CountryListContent(
    private val list: ArrayList<CountryUtils.Country>,
    private val selectedCountryCode: MutableState<String>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScopeList: LazyListScope) = with(lazyScopeList) {
        // Rows are read from list by position up to list.size. The sheet is hidden inside
        // scope.launch because hide is a suspend function and the click callback is not, so the
        // code is set before the sheet finishes closing.
        items(
            count = list.size,
            itemContent = { index ->
                val item = list[index]
                androidx.compose.material.ListItem(
                    modifier = Modifier.clickable(onClick = {
                        selectedCountryCode.value = item.dialCode
                        scope.launch {
                            // we then hide the sheet
                            sheetState.hide()
                        }
                    }),
                    trailing = { androidx.compose.material.Text(item.dialCode) },
                    text = { androidx.compose.material.Text(item.name) },
                    icon = {
                        Icon(
                            painter = painterResource(id = item.flag),
                            contentDescription = item.name,
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified
                        )
                    }
                )
            },
        )
    }
}
