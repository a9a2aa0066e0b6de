/*
 * Builds two preview states of an account picker and places each inside Screen. Each content
 * lambda assembles a list of account sections (funding sources, then family balances) and passes
 * it to TransferAccount, with every callback left empty. `lambda-1` has funding sources, and
 * `lambda-3` has an empty funding list with a notice card. `lambda-2` and `lambda-4` wrap them in
 * Screen.
 */
package me.greenlight.movemoney.v2.selectaccount

import androidx.compose.runtime.Composable
import me.greenlight.movemoney.v2.data.Section
import me.greenlight.ui.Screen

// Preview content: account picker with funding sources and family balances.
internal val `lambda-1`: @Composable () -> Unit = compose@{
    // toList keeps this array order, so the funding section always comes before the family
    // balances section in what TransferAccount receives.
    val sections = arrayOf<SourceSection.AccountSection>(
        SourceSection.AccountSection(
            header = null,
            title = "Your funding sources",
            items = fundingSourceList,
            footer = SourceSection.SectionItem.Button(
                id = "2",
                label = "Add funding source",
                icon = "ic_add",
                style = ButtonStyle.TertiaryFull.value,
                cta = Section.ButtonCta.AddFundingSource
            )
        ),
        SourceSection.AccountSection(
            header = null,
            title = "Your family's balances",
            items = balanceList,
            footer = SourceSection.SectionItem.Button(
                id = "2",
                label = "View all family balances",
                icon = "ic_add",
                style = ButtonStyle.TextFull.value,
                cta = Section.ButtonCta.ExpandFamilyBalances
            )
        )
    )
    // purposeSrc, onClick and cta are all empty lambdas, so taps and actions in this preview have
    // no effect.
    return@compose TransferAccount(
        title = "Add money from",
        sections = sections.toList(),
        purposeSrc = {},
        onClick = { _ -> },
        cta = {}
    )
}
/**
 * Wraps `lambda-1` in Screen, so the picker is shown inside the shared screen layout.
 */
internal val `lambda-2`: @Composable () -> Unit = compose@{
    return@compose Screen(content = `lambda-1`)
}
// Preview content: no funding sources yet, only family balances.
internal val `lambda-3`: @Composable () -> Unit = compose@{
    // Only the funding section differs from `lambda-1`: its items are empty and its header is a
    // Card explaining that none exist yet. The balances section is the same.
    val sections = arrayOf<SourceSection.AccountSection>(
        SourceSection.AccountSection(
            header = SourceSection.SectionItem.Card(
                id = "1",
                label = "No funding sources",
                description = "Add a bank account or debit card to deposit funds into your Parent’s Wallet"
            ),
            title = "Your funding sources",
            items = emptyList(),
            footer = SourceSection.SectionItem.Button(
                id = "2",
                label = "Add funding source",
                icon = "ic_add",
                style = ButtonStyle.TertiaryFull.value,
                cta = Section.ButtonCta.AddFundingSource
            )
        ),
        SourceSection.AccountSection(
            header = null,
            title = "Your family's balances",
            items = balanceList,
            footer = SourceSection.SectionItem.Button(
                id = "2",
                label = "View all family balances",
                icon = "ic_add",
                style = ButtonStyle.TextFull.value,
                cta = Section.ButtonCta.ExpandFamilyBalances
            )
        )
    )
    // This is the same call as in `lambda-1`. Only the sections list differs.
    return@compose TransferAccount(
        title = "Add money from",
        sections = sections.toList(),
        purposeSrc = {},
        onClick = { _ -> },
        cta = {}
    )
}
/**
 * Wraps `lambda-3` in Screen, as `lambda-2` does for `lambda-1`.
 */
internal val `lambda-4`: @Composable () -> Unit = compose@{
    return@compose Screen(content = `lambda-3`)
}
