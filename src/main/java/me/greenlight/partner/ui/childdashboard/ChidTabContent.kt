/*
 * Builds the Compose UI for one child's dashboard tab: a pull-to-refresh, vertically scrolling
 * column that stacks card management, a send-money button, three balance cards, an earn card, a
 * learn card, recent transactions and a powered-by footer. ChildTabContent reads everything from a
 * ChildData and sends each tap either to a caller callback or to a click object built from the
 * child and the current Context. BalanceCard is the shared row layout for the balance and earn
 * cards, while LearnCard chooses its layout from the LearnProfileState variant. Section helpers
 * such as ChildBalancesSection and PoweredByGreenlightSection have no container of their own, so
 * their pieces stack inside the caller's Column.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import me.greenlight.partner.R
import me.greenlight.partner.theming.CardType
import me.greenlight.partner.theming.ToGLUICardType
import me.greenlight.partner.ui.compose.OverrideContentColor
import me.greenlight.partner.ui.compose.components.SectionTitle
import me.greenlight.partner.ui.compose.components.error.SingleItemError
import me.greenlight.partner.ui.compose.components.loading.RectangleShimmerItem
import me.greenlight.ui.component.PullRefresh
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Horizontal
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Outlined
import me.greenlight.ui.element.Secondary
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xs
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * Used as both height and width, so the engaged learn image is sized to a 64 by 64 dp square.
 */
private val engagedLearnImageSize = 64.dp
internal val unengagedLearnImageWidth = 112.dp
internal val unengagedLearnImageCornerRadius = 8.dp

/**
 * Places three BalanceCards with medium spacers between them straight into the caller's Column,
 * since it has no layout of its own. The same modifier goes to each card, so ChildTabContent's
 * horizontal padding insets every card separately. When showBalanceIcons is false, all three cards
 * get a null icon, and BalanceCard drops both the icon and its spacer.
 */
@Composable
private fun ChildBalancesSection(
  spendingBalance: String,
  savingsBalance: String,
  givingBalance: String,
  showBalanceIcons: Boolean,
  cardType: CardType,
  onSpendingTap: () -> Unit,
  onSavingsTap: () -> Unit,
  onGivingTap: () -> Unit,
  modifier: Modifier = Modifier,
) {
  BalanceCard(
    cardType = cardType,
    icon = if (showBalanceIcons) Icon.Card else null,
    title = stringResource(R.string.partner_sdk_child_dashboard_child_balances_spending),
    subtitle = stringResource(R.string.partner_sdk_child_dashboard_child_balances_manage_controls),
    amount = spendingBalance,
    onClick = onSpendingTap,
    modifier = modifier,
  )
  Element.Space.Vertical.Md()
  BalanceCard(
    cardType = cardType,
    icon = if (showBalanceIcons) Icon.PiggyBank else null,
    title = stringResource(R.string.partner_sdk_child_dashboard_child_balances_saving),
    subtitle = stringResource(R.string.partner_sdk_child_dashboard_child_balances_manage_goals),
    amount = savingsBalance,
    onClick = onSavingsTap,
    modifier = modifier,
  )
  Element.Space.Vertical.Md()
  BalanceCard(
    cardType = cardType,
    icon = if (showBalanceIcons) Icon.Heart else null,
    title = stringResource(R.string.partner_sdk_child_dashboard_child_balances_giving),
    subtitle = stringResource(R.string.partner_sdk_child_dashboard_child_balances_available_balance),
    amount = givingBalance,
    onClick = onGivingTap,
    modifier = modifier,
  )
}

/**
 * The card style comes from cardType through ToGLUICardType, which also receives the click
 * handler. A null icon removes both the icon and its trailing spacer. A null amount, which the
 * earn card passes, removes the amount and its spacer, leaving the title, subtitle and link icon.
 */
@Composable
internal fun BalanceCard(
  cardType: CardType,
  icon: Icon?,
  title: String,
  subtitle: String,
  amount: String?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  cardType.ToGLUICardType(onClick = onClick, modifier = modifier) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      if (icon != null) {
        icon.Sm(tint = GLUiTheme.colors.tertiary)
        Element.Space.Horizontal.Md()
      }
      // Weight 1 gives the text column all the width left after the icon, amount and link icon,
      // which pushes those to the edges of the row.
      Column(modifier = Modifier.weight(1f)) {
        OverrideContentColor(GLUiTheme.colors.onPrimarySurface) {
          Element.Text.Title4(title)
        }
        OverrideContentColor(GLUiTheme.colors.onPrimarySurfaceSubdued) {
          Element.Text.Body2(subtitle)
        }
      }
      if (amount != null) {
        Element.Space.Horizontal.Xs()
        OverrideContentColor(GLUiTheme.colors.onPrimarySurface) {
          Element.Text.Title4(amount)
        }
      }
      Element.Space.Horizontal.Md()
      ExternalLinkIcon()
    }
  }
}

@Composable
internal fun ChildTabContent(
  child: ChildData,
  refreshing: Boolean,
  showInvite: Boolean,
  navigateToReferralScreen: () -> Unit,
  onRefresh: () -> Unit,
  onRetryLoadingLearnProfile: (childId: Int) -> Unit,
  onTapSendMoneyToChild: () -> Unit,
  onTapLearnCard: (ChildData) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Read during composition so the click objects below can be built with a Context when a tap
  // happens.
  val context = LocalContext.current
  // Wraps the whole column: pulling down from the top calls onRefresh, while refreshing controls
  // the indicator.
  PullRefresh(
    refreshing = refreshing,
    refresh = onRefresh,
  ) {
    // rememberScrollState keeps the scroll offset across recompositions, and the Scroll test tag
    // lets UI tests find the scrolling container.
    Column(
      modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("Scroll"),
    ) {
      Element.Space.Vertical.Md()
      // Receives the child's lastFour as its name. The click lambda builds a
      // CardManagementHubClick from the child and context and invokes it only when tapped, not
      // during composition.
      ManageCardSection(
        name = child.lastFour,
        unlocked = child.cardUnlocked,
        onClick = { CardManagementHubClick(child, context)() },
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      Element.Space.Vertical.Md()
      Element.Button.Primary.Full(
        text = stringResource(R.string.partner_sdk_child_dashboard_send_money),
        onClick = onTapSendMoneyToChild,
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      // The section title is formatted with the child's first name.
      SectionTitle(
        text = stringResource(R.string.partner_sdk_child_dashboard_child_balances_title, child.firstName),
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      // Each balance tap builds its own click object from the child and context at the moment of
      // the tap.
      ChildBalancesSection(
        spendingBalance = child.spendingBalance,
        savingsBalance = child.savingsBalance,
        givingBalance = child.givingBalance,
        showBalanceIcons = child.showBalanceIcons,
        cardType = child.cardType,
        onSpendingTap = { SpendingClick(child, context)() },
        onSavingsTap = { SavingClick(child, context)() },
        onGivingTap = { GivingClick(child, context)() },
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      SectionTitle(
        text = stringResource(R.string.partner_sdk_child_dashboard_earn_title),
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      // The earn card reuses BalanceCard with amount null, so it shows only its title, subtitle,
      // optional icon and link icon.
      BalanceCard(
        cardType = child.cardType,
        icon = if (child.showBalanceIcons) Icon.Checklist else null,
        title = stringResource(R.string.partner_sdk_child_dashboard_earn_card_title),
        subtitle = stringResource(R.string.partner_sdk_child_dashboard_earn_card_subtitle),
        amount = null,
        onClick = { HomeScreenClick(child, context)() },
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      SectionTitle(
        text = stringResource(R.string.partner_sdk_child_dashboard_learn_section_title),
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      // Both callbacks are remembered with the outer callback and the child as keys, so LearnCard
      // gets the same lambda instances across recompositions until one of them changes. onRetry
      // passes only the child's id.
      LearnCard(
        type = child.cardType,
        state = child.learnProfile,
        onClick = remember(onTapLearnCard, child) { { onTapLearnCard(child) } },
        onRetry = remember(onRetryLoadingLearnProfile, child) { { onRetryLoadingLearnProfile(child.id) } },
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      SectionTitle(
        text = stringResource(R.string.partner_sdk_child_dashboard_child_transactions_title),
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      )
      // Every transaction row shares this one spend-history handler.
      TransactionsSection(child.recentActivity, { SpendHistoryClick(child, context)() })
      // Its rows go straight into this Column as the last items of the scroll.
      PoweredByGreenlightSection(showInvite = showInvite, onInvite = navigateToReferralScreen)
    }
  }
}

/**
 * Maps each LearnProfileState to a view. Engaged and Unengaged use the card layout below, Loading
 * shows a shimmer placeholder, and Error shows a retry item wired to onRetry. Neither Loading nor
 * Error uses onClick, and only Error uses onRetry.
 */
@Composable
private fun LearnCard(
  type: CardType,
  state: LearnProfileState,
  onClick: () -> Unit,
  onRetry: () -> Unit,
  modifier: Modifier = Modifier,
) {
  when (state) {
    is LearnProfileState.Engaged -> {
      // The engaged title is formatted with state.level, the subtitle is the last lesson completed
      // and the image is loaded from state.image. A null image reference is replaced so
      // remoteImage always gets a non-null String, and the image keeps the fixed square size.
      LearnCard(
        type = type,
        title = stringResource(R.string.partner_sdk_child_dashboard_learn_card_engaged_title, state.level),
        subtitle = state.lastLessonCompleted,
        caption = stringResource(R.string.partner_sdk_child_dashboard_learn_card_engaged_caption),
        image = {
          Element.remoteImage(
            state.image ?: "",
            null,
            Modifier.height(engagedLearnImageSize).width(engagedLearnImageSize),
          )
        },
        onClick = onClick,
        modifier = modifier,
      )
    }

    is LearnProfileState.Unengaged -> {
      // Unengaged has no caption, so the layout moves its extra spacer between title and subtitle,
      // and a bundled illustration takes the place of the remote image.
      LearnCard(
        type = type,
        title = stringResource(R.string.partner_sdk_child_dashboard_learn_card_unengaged_title),
        subtitle = stringResource(R.string.partner_sdk_child_dashboard_learn_card_unengaged_subtitle),
        caption = null,
        image = { Illustration.BackpackLearning() },
        onClick = onClick,
        modifier = modifier,
      )
    }

    LearnProfileState.Loading -> RectangleShimmerItem(modifier = modifier)

    LearnProfileState.Error -> SingleItemError(onRefresh = onRetry, modifier = modifier)
  }
}

/**
 * The text takes the remaining width through weight 1, and the image sits at the end after a
 * medium spacer. Exactly one extra-small spacer appears either way: between title and subtitle
 * when there is no caption, or between subtitle and caption when there is one.
 */
@Composable
private fun LearnCard(
  type: CardType,
  title: String,
  subtitle: String,
  caption: String?,
  image: @Composable () -> Unit,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  type.ToGLUICardType(onClick = onClick, modifier = modifier) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Column(modifier = Modifier.weight(1f)) {
        Element.Text.Title4(title)
        // Without a caption the extra space goes between title and subtitle
        if (caption == null) {
          Element.Space.Vertical.Xs()
        }
        Element.Text.Body2(subtitle)
        if (caption != null) {
          Element.Space.Vertical.Xs()
          Element.Text.Caption(caption)
        }
      }
      Element.Space.Horizontal.Md()
      image()
    }
  }
}

/**
 * The light and dark previews render the same flat spending card with a sample icon and amount.
 */
@Preview(showBackground = true)
@Composable
private fun SpendingBalanceCardPreview() = GLUiTheme {
  BalanceCard(
    icon = Icon.Card,
    title = "Spending",
    subtitle = "Manage Controls",
    amount = "$100.00",
    onClick = {},
    cardType = CardType.Flat,
    modifier = Modifier,
  )
}

@Preview(showBackground = true)
@Composable
private fun SpendingBalanceCardPreviewDark() = GLUiTheme(
  colors = greenlightDarkColors(),
) {
  BalanceCard(
    icon = Icon.Card,
    title = "Spending",
    subtitle = "Manage Controls",
    amount = "$100.00",
    onClick = {},
    cardType = CardType.Flat,
    modifier = Modifier,
  )
}

/**
 * Shown by TransactionsSection when there are no items, and the modifier lets that caller inset
 * the card horizontally.
 */
@Composable
internal fun TransactionsEmptyState(modifier: Modifier = Modifier) {
  Element.Card.Secondary(modifier = modifier) {
    Element.Text.Body2("There are no transactions")
  }
}

@Preview(showBackground = true)
@Composable
private fun TransactionsEmptyStatePreview() = GLUiTheme {
  TransactionsEmptyState()
}

@Preview(showBackground = true)
@Composable
private fun TransactionsEmptyStatePreviewDark() = GLUiTheme(
  colors = greenlightDarkColors(),
) {
  TransactionsEmptyState()
}

/**
 * Shows the empty-state card when items is empty, and otherwise one TransactionsItem per item.
 * showDivider is false only at the last index, so with three items the dividers appear under items
 * 0 and 1. Rows get only start padding, and every row calls the same onTap.
 */
@Composable
private fun TransactionsSection(
  activity: RecentActivity,
  onTap: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    if (activity.items.isEmpty()) {
      TransactionsEmptyState(modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md))
    } else {
      activity.items.forEachIndexed { index, item ->
        TransactionsItem(
          message = item.message,
          transactionDate = item.transactionDate,
          showDivider = index != activity.items.lastIndex,
          onClick = onTap,
          modifier = Modifier.padding(start = GLUiTheme.spacing.md),
        )
      }
    }
  }
}

@Composable
private fun TransactionsItem(
  message: String,
  transactionDate: String,
  showDivider: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // clickable comes before the caller's padding, so the tap area also covers the start padding.
  Column(modifier = Modifier.clickable(onClick = onClick).then(modifier)) {
    Element.Space.Vertical.Md()
    Row(verticalAlignment = Alignment.CenterVertically) {
      Column(modifier = Modifier.weight(1f)) {
        OverrideContentColor(GLUiTheme.colors.onPrimarySurface) {
          Element.Text.Title4(message)
        }
        OverrideContentColor(GLUiTheme.colors.onScreenSurface) {
          Element.Text.Body2(transactionDate)
        }
      }
      // The caller adds only start padding, so this trailing spacer keeps the link icon away from
      // the right edge.
      ExternalLinkIcon()
      Element.Space.Horizontal.Md()
    }
    Element.Space.Vertical.Md()
    // Drawn after the bottom spacer, so the divider separates this row from the next one.
    if (showDivider) {
      Element.Line.Horizontal()
    }
  }
}

/**
 * An outlined card showing the bundled card image without a content description, the title from
 * ManageCardTitle and the link icon.
 */
@Composable
private fun ManageCardSection(
  name: String,
  unlocked: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Element.Card.Outlined(modifier = modifier, onClick = onClick) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Image(
        painter = painterResource(R.drawable.partner_card),
        contentDescription = null,
      )
      Element.Space.Horizontal.Md()
      Column(modifier = Modifier.weight(1f)) {
        OverrideContentColor(GLUiTheme.colors.onPrimarySurface) {
          // ManageCardTitle is built from name and unlocked, then invoked as a composable inside
          // the content color override.
          ManageCardTitle(
            name = name,
            unlocked = unlocked,
          )()
        }
      }
      ExternalLinkIcon()
    }
  }
}

/**
 * The shared trailing icon for every tappable card and row in this screen, tinted with the theme's
 * line color.
 */
@Composable
private fun ExternalLinkIcon(modifier: Modifier = Modifier) {
  Icon.ExternalLinkFilled.Xs(modifier = modifier, tint = GLUiTheme.colors.line)
}

/**
 * Places up to three siblings into the caller's Column, each reusing the given modifier. The
 * powered-by row and the caption disclaimer row always appear, and the invite block appears only
 * when showInvite is true. With showInvite true, the redirect disclaimer text shows twice: once as
 * body text above the invite button and once as the caption.
 */
@Composable
private fun PoweredByGreenlightSection(
  showInvite: Boolean,
  onInvite: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.fillMaxWidth()
      .padding(vertical = GLUiTheme.spacing.xxl)
      .testTag("PoweredByGreenlightSection"),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    OverrideContentColor(GLUiTheme.colors.onScreenSurfaceSubdued) {
      Element.Text.Body2(
        stringResource(R.string.partner_sdk_child_dashboard_powered_by_greenlight),
      )
    }
    Element.Space.Horizontal.Sm()
    Illustration.GreenlightFullLogoTeal(contentDescription = stringResource(R.string.partner_sdk_content_description_powered_by_gl))
  }
  if (showInvite) {
    Column(
      modifier = modifier.fillMaxWidth()
        .padding(bottom = GLUiTheme.spacing.lg)
        .testTag("PoweredByGreenlightSection"),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      OverrideContentColor(GLUiTheme.colors.onScreenSurfaceSubdued) {
        Element.Text.Body2(
          stringResource(R.string.partner_sdk_child_dashboard_redirect_disclaimer),
        )
      }
      Element.Space.Vertical.Sm()
      Element.Button.Outlined.Small(
        text = stringResource(R.string.partner_sdk_child_dashboard_invite_friends),
        onClick = onInvite,
        icon = Icon.Send,
      )
    }
  }
  Row(
    modifier = modifier.fillMaxWidth()
      .padding(
        start = GLUiTheme.spacing.lg,
        top = GLUiTheme.spacing.sm,
        end = GLUiTheme.spacing.lg,
        bottom = GLUiTheme.spacing.lg,
      )
      .testTag("RedirectionDisclaimer"),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top,
  ) {
    OverrideContentColor(GLUiTheme.colors.onScreenSurfaceSubdued) {
      Element.Text.Caption(
        stringResource(R.string.partner_sdk_child_dashboard_redirect_disclaimer),
      )
    }
  }
}

/**
 * The previews use the first provider value in the light theme and the last one in the dark theme,
 * both with the invite block shown.
 */
@Preview(showBackground = true)
@Composable
private fun ChildTabContentPreview() = GLUiTheme {
  ChildTabContent(
    child = ChidDashboardTabContentProvider().values.first(),
    refreshing = false,
    showInvite = true,
    navigateToReferralScreen = { },
    onRetryLoadingLearnProfile = { },
    onRefresh = { },
    onTapSendMoneyToChild = { },
    onTapLearnCard = {},
  )
}

@Preview(showBackground = true)
@Composable
private fun ChildTabContentDarkPreview() = GLUiTheme(
  colors = greenlightDarkColors(),
) {
  ChildTabContent(
    child = ChidDashboardTabContentProvider().values.last(),
    refreshing = false,
    showInvite = true,
    navigateToReferralScreen = { },
    onRetryLoadingLearnProfile = { },
    onRefresh = { },
    onTapSendMoneyToChild = { },
    onTapLearnCard = { },
  )
}
