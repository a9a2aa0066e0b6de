package app.parsers

import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessConfiguration
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessConfiguration.User
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.google.gson.GsonBuilder
import java.util.Collections
import app.network.ApiResponse
import session.SessionManager

/**
 * [ResponseParser] that deserialises the user-access configuration response, sorts the user
 * list by display name, and persists the result to the data store.
 *
 */
class UserAccessParser : ResponseParser() {

    /**
     * Parses the raw response bytes into a [UserAccessConfiguration], sorts the user list
     * alphabetically by display name, and saves it to the data store.
     *
     * @param response The [ApiResponse] containing the user-access configuration JSON body.
     * @return The parsed [UserAccessConfiguration].
     */
    override fun parse(response: ApiResponse): BaseDataContainer {
        val json = String(response.body, charset = Charsets.UTF_8)
        val gson = GsonBuilder().create()

        val userAccessConfiguration =
            gson.fromJson(json, UserAccessConfiguration::class.java)

        val userList = userAccessConfiguration.userList
        // Sorts in place, so the list inside the returned configuration is the same sorted list
        // saved next. The sort is stable, so users with equal names keep server order.
        Collections.sort(
            userList,
            Comparator
                { u1: User, u2: User ->
                    compareUserNames(
                        u1,
                        u2,
                    )
                },
        )

        // Saved only after sorting, so readers of the stored list see it in name order.
        SessionManager.getDataStore().putDataContainer(User::class.java.name, userList)

        return userAccessConfiguration
    }

    companion object {
        /**
         * Comparator function used with [Collections]'s sort to ensure
         * that the users are sorted properly.
         *
         * @param user1 The first [User] to compare
         * @param user2 The second [User] to compare
         * @return a negative number, zero, or a positive number as the first user's name
         *   sorts before, equal to, or after the second, ignoring case.
         */
        @JvmStatic
        fun compareUserNames(
            user1: User,
            user2: User,
        ): Int =
            user1.firstName.plus(" ")
                .plus(user1.lastName)
                .compareTo(
                    user2.firstName.plus(" ")
                        .plus(user2.lastName),
                    ignoreCase = true,
                )
    }
}
