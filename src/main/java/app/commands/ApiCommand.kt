package app.commands

import android.content.Context
import app.network.ApiService as BankingApi
import com.banking.core.commands.Command as AlertComparator
import com.banking.core.commands.BaseNetworkCommand
import dagger.hilt.android.EntryPointAccessors
import di.EntryPoints

/**
 * Base [BaseNetworkCommand] for API network calls that use [BankingApi].
 *
 * Holds a shared [BankingApi] reference obtained from [EntryPointAccessors].
 *
 * @param T The response type of the command.
 * @param commandListener Listener passed on to [BaseNetworkCommand].
 * @param context [android.content.Context] used to resolve the application-level [BankingApi] entry point.
 */
abstract class ApiCommand<T>(
    commandListener: AlertComparator.CommandListener,
    context: Context
) : BaseNetworkCommand<T>(commandListener, context) {

    /** Shared [BankingApi] instance, populated from Hilt's [EntryPoints.ApiEntryPoint] on construction. */
    var api: BankingApi =
        EntryPointAccessors.fromApplication(context, EntryPoints.ApiEntryPoint::class.java).getBankingApi()
}
