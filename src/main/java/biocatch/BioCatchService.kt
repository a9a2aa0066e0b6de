package biocatch

import android.content.Context
import com.banking.core.commands.BioCatchCommands

/** Runs the BioCatch policy calls of the screens. */
object BioCatchService {
    /** Fetches the policy for the action named by [toggle]; the answer goes to [callback]. */
    fun fetchPolicy(context: Context, toggle: String, callback: BioCatchCommands.BioCatchCallback) {
        BioCatchCommands(context, toggle, callback).execute()
    }
}
