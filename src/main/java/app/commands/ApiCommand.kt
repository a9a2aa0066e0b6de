package app.commands

import android.content.Context
import app.network.ApiService
import com.banking.core.commands.Command
import com.banking.core.commands.BaseNetworkCommand
import dagger.hilt.android.EntryPointAccessors
import di.EntryPoints

/**
 * Base [BaseNetworkCommand] for API network calls that use [ApiService].
 *
 * Holds a shared [ApiService] reference obtained from [EntryPointAccessors].
 *
 * @param T The response type of the command.
 * @param commandListener Listener passed on to [BaseNetworkCommand].
 * @param context [android.content.Context] used to resolve the application-level [ApiService] entry point.
 */
abstract class ApiCommand<T>(
    commandListener: Command.CommandListener,
    context: Context
) : BaseNetworkCommand<T>(commandListener, context) {

    /** Shared [ApiService] instance, populated from Hilt's [EntryPoints.ApiEntryPoint] on construction. */
    var api: ApiService =
        EntryPointAccessors.fromApplication(context, EntryPoints.ApiEntryPoint::class.java).getBankingApi()
}
