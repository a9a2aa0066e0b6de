/*
 * Resolves typed navigation arguments from either a SavedStateHandle or a NavBackStackEntry. The
 * reified extensions turn the requested type into a Class object and pass it to the matching
 * navArgs function. That function looks the class up in a fixed table and delegates to the
 * argsFrom of the destination paired with it. Both tables list the same twelve argument classes
 * with the same destinations, so a destination added to one table needs the same line in the other
 * to be reachable from both sources.
 */
package me.greenlight.movemoney

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import me.greenlight.movemoney.destinations.MoveMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneySelectAccountScreenDestination
import me.greenlight.movemoney.destinations.RequestReviewAddNoteScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneySelectAccountScreenDestination
import me.greenlight.movemoney.destinations.TypedDestination
import me.greenlight.movemoney.ui.enteramount.EnterAmountScreenArgs
import me.greenlight.movemoney.ui.picture.AddPictureScreenNavArgs
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenNavArgs
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountScreenNavArgs

/**
 * Reified so that T::class.java is available at runtime; for example,
 * handle.navArgs<SendMoneyScreenDestination.NavArgs>() passes that class and lands in the
 * SendMoneyScreenDestination branch.
 */
inline fun <reified T> SavedStateHandle.navArgs(): T =
    navArgs(T::class.java, this)

/**
 * Same lookup as the SavedStateHandle extension, but it reads from a back stack entry through the
 * second table.
 */
inline fun <reified T> NavBackStackEntry.navArgs(): T =
    navArgs(T::class.java, this)

/**
 * The when compares Class objects by equality, so only the exact listed class matches; a subclass
 * or any unlisted type reaches the else branch and throws IllegalStateException. The result is
 * cast to T without a runtime check, so the pairing of class and destination in each branch is
 * what keeps the returned value of the requested type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T =
    when (argsClass) {
        // Some argument classes are shared types rather than a destination's own NavArgs, so the
        // table fixes which destination reads them: EnterAmountScreenArgs goes to the transfer
        // enter-amount destination, and SelectAccountScreenNavArgs goes to the request-money
        // select-account destination.
        EnterAmountScreenArgs::class.java -> TransferMoneyEnterAmountScreenDestination.argsFrom(argsContainer)
        SelectAccountScreenNavArgs::class.java -> RequestMoneySelectAccountScreenDestination.argsFrom(argsContainer)
        MoveMoneyAddNoteScreenDestination.NavArgs::class.java -> MoveMoneyAddNoteScreenDestination.argsFrom(argsContainer)
        AddPictureScreenNavArgs::class.java -> TransferMoneyAddPictureScreenDestination.argsFrom(argsContainer)
        MoveMoneyScreenDestination.NavArgs::class.java -> MoveMoneyScreenDestination.argsFrom(argsContainer)
        SendMoneyAddNoteScreenDestination.NavArgs::class.java -> SendMoneyAddNoteScreenDestination.argsFrom(argsContainer)
        SendMoneyScreenDestination.NavArgs::class.java -> SendMoneyScreenDestination.argsFrom(argsContainer)
        RequestMoneyAddNoteScreenDestination.NavArgs::class.java -> RequestMoneyAddNoteScreenDestination.argsFrom(argsContainer)
        RequestReviewAddNoteScreenDestination.NavArgs::class.java -> RequestReviewAddNoteScreenDestination.argsFrom(argsContainer)
        TransferMoneyAddNoteScreenDestination.NavArgs::class.java -> TransferMoneyAddNoteScreenDestination.argsFrom(argsContainer)
        SelectTransferAccountScreenNavArgs::class.java -> TransferMoneySelectAccountScreenDestination.argsFrom(argsContainer)
        TransferMoneyScreenDestination.NavArgs::class.java -> TransferMoneyScreenDestination.argsFrom(argsContainer)
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    } as T

/**
 * Mirrors the SavedStateHandle version branch for branch, with the same else failure for unlisted
 * classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T =
    when (argsClass) {
        // Each destination is cast to TypedDestination parameterized with its branch's argument
        // class, and argsFrom is then called with the back stack entry; only the TypedDestination
        // part of the cast is checked at runtime, because the type argument is erased.
        EnterAmountScreenArgs::class.java -> (TransferMoneyEnterAmountScreenDestination as TypedDestination<EnterAmountScreenArgs>).argsFrom(argsContainer)
        SelectAccountScreenNavArgs::class.java -> (RequestMoneySelectAccountScreenDestination as TypedDestination<SelectAccountScreenNavArgs>).argsFrom(argsContainer)
        MoveMoneyAddNoteScreenDestination.NavArgs::class.java -> (MoveMoneyAddNoteScreenDestination as TypedDestination<MoveMoneyAddNoteScreenDestination.NavArgs>).argsFrom(argsContainer)
        AddPictureScreenNavArgs::class.java -> (TransferMoneyAddPictureScreenDestination as TypedDestination<AddPictureScreenNavArgs>).argsFrom(argsContainer)
        MoveMoneyScreenDestination.NavArgs::class.java -> (MoveMoneyScreenDestination as TypedDestination<MoveMoneyScreenDestination.NavArgs>).argsFrom(argsContainer)
        SendMoneyAddNoteScreenDestination.NavArgs::class.java -> (SendMoneyAddNoteScreenDestination as TypedDestination<SendMoneyAddNoteScreenDestination.NavArgs>).argsFrom(argsContainer)
        SendMoneyScreenDestination.NavArgs::class.java -> (SendMoneyScreenDestination as TypedDestination<SendMoneyScreenDestination.NavArgs>).argsFrom(argsContainer)
        RequestMoneyAddNoteScreenDestination.NavArgs::class.java -> (RequestMoneyAddNoteScreenDestination as TypedDestination<RequestMoneyAddNoteScreenDestination.NavArgs>).argsFrom(argsContainer)
        RequestReviewAddNoteScreenDestination.NavArgs::class.java -> (RequestReviewAddNoteScreenDestination as TypedDestination<RequestReviewAddNoteScreenDestination.NavArgs>).argsFrom(argsContainer)
        TransferMoneyAddNoteScreenDestination.NavArgs::class.java -> (TransferMoneyAddNoteScreenDestination as TypedDestination<TransferMoneyAddNoteScreenDestination.NavArgs>).argsFrom(argsContainer)
        SelectTransferAccountScreenNavArgs::class.java -> (TransferMoneySelectAccountScreenDestination as TypedDestination<SelectTransferAccountScreenNavArgs>).argsFrom(argsContainer)
        TransferMoneyScreenDestination.NavArgs::class.java -> (TransferMoneyScreenDestination as TypedDestination<TransferMoneyScreenDestination.NavArgs>).argsFrom(argsContainer)
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    } as T
