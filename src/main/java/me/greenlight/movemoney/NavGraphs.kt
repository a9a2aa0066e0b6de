/*
 * Declares six fixed navigation graphs, one for each money flow: add, move, send, request, request
 * review and transfer. Each graph pairs a route string with a start destination and the list of
 * destinations reachable inside it, and the NavGraph constructor turns that list into a
 * route-to-destination map. No graph passes nested graphs, so nestedNavGraphs stays empty for all
 * six. Every start destination also appears in its own list, so looking up a graph's start route
 * in its destinationsByRoute finds it.
 */
package me.greenlight.movemoney

import me.greenlight.movemoney.destinations.AddMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.AddMoneyScreenDestination
import me.greenlight.movemoney.destinations.AddMoneySelectAccountScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneySelectAccountScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneySelectAccountScreenDestination
import me.greenlight.movemoney.destinations.RequestReviewAddNoteScreenDestination
import me.greenlight.movemoney.destinations.RequestReviewAddPictureScreenDestination
import me.greenlight.movemoney.destinations.RequestReviewScreenDestination
import me.greenlight.movemoney.destinations.ScanQRCodeScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyScreenDestination
import me.greenlight.movemoney.destinations.SendMoneySelectAccountScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneySelectAccountScreenDestination

/**
 * A singleton object, so each graph is built once on first access to NavGraphs and the same
 * instances are shared by every caller.
 */
public object NavGraphs {
  /**
   * The shortest flow, with only amount and account steps and no note or picture screens. List
   * order does not affect lookup, since destinationsByRoute is keyed by route.
   */
  public val addMoney: NavGraph = NavGraph(
      route = "add_money",
      startRoute = AddMoneyScreenDestination,
      destinations = listOf(
          AddMoneyEnterAmountScreenDestination,
          AddMoneySelectAccountScreenDestination,
          AddMoneyScreenDestination,
      ),
  )

  /**
   * Five destinations: the start screen plus amount, account, note and picture steps. sendMoney
   * and transferMoney list the same five kinds of step.
   */
  public val moveMoney: NavGraph = NavGraph(
      route = "move_money",
      startRoute = MoveMoneyScreenDestination,
      destinations = listOf(
          MoveMoneyEnterAmountScreenDestination,
          MoveMoneySelectAccountScreenDestination,
          MoveMoneyAddNoteScreenDestination,
          MoveMoneyAddPictureScreenDestination,
          MoveMoneyScreenDestination,
      ),
  )

  /**
   * Same shape as moveMoney under the send_money route, so destinationsByRoute here maps each of
   * the five destination routes to its object.
   */
  public val sendMoney: NavGraph = NavGraph(
      route = "send_money",
      startRoute = SendMoneyScreenDestination,
      destinations = listOf(
          SendMoneyEnterAmountScreenDestination,
          SendMoneySelectAccountScreenDestination,
          SendMoneyAddNoteScreenDestination,
          SendMoneyAddPictureScreenDestination,
          SendMoneyScreenDestination,
      ),
  )

  /**
   * The only graph that includes ScanQRCodeScreenDestination, giving six entries, so the request
   * flow can reach the QR scanner by route.
   */
  public val requestMoney: NavGraph = NavGraph(
      route = "request_money",
      startRoute = RequestMoneyScreenDestination,
      destinations = listOf(
          RequestMoneyEnterAmountScreenDestination,
          RequestMoneySelectAccountScreenDestination,
          RequestMoneyAddNoteScreenDestination,
          RequestMoneyAddPictureScreenDestination,
          RequestMoneyScreenDestination,
          ScanQRCodeScreenDestination,
      ),
  )

  /**
   * Has no amount or account steps: only the review start screen with its note and picture
   * screens, three entries in all.
   */
  public val requestReview: NavGraph = NavGraph(
      route = "request_review",
      startRoute = RequestReviewScreenDestination,
      destinations = listOf(
          RequestReviewAddNoteScreenDestination,
          RequestReviewAddPictureScreenDestination,
          RequestReviewScreenDestination,
      ),
  )

  /**
   * Lists the account step after note and picture, unlike moveMoney. Because lookup goes by route,
   * this ordering changes nothing in destinationsByRoute.
   */
  public val transferMoney: NavGraph = NavGraph(
      route = "transfer_money",
      startRoute = TransferMoneyScreenDestination,
      destinations = listOf(
          TransferMoneyEnterAmountScreenDestination,
          TransferMoneyAddNoteScreenDestination,
          TransferMoneyAddPictureScreenDestination,
          TransferMoneySelectAccountScreenDestination,
          TransferMoneyScreenDestination,
      ),
  )
}
