/*
 * Renders fixed sample views of the bottom navigation. Two lambdas each show a single Home tab, in
 * the Sm and Md variants. The other two show a full bar with the same five destinations. Every
 * value is hardcoded: tabs are passed isSelected = false, and the navigation callback is an empty
 * lambda.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Icon

object BottomNavBarLambdas {
    /**
     * lambda_1 and lambda_2 pass identical arguments, so the Tab variant, Sm or Md, is the only
     * thing that differs between them.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            Tab.Sm(iconUnselected = Icon.Home, iconSelected = Icon.HomeFilled, title = "Home", isSelected = false)
        }

    internal val lambda_2: @Composable () -> Unit =
        {
            Tab.Md(iconUnselected = Icon.Home, iconSelected = Icon.HomeFilled, title = "Home", isSelected = false)
        }

    /**
     * Each of the five items pairs a title with a plain icon, its Filled counterpart and a
     * deep-link string under the exampleapp scheme. This bar gets no modifier.
     */
    internal val lambda_3: @Composable () -> Unit =
        {
            BottomNavBar(
                items =
                    listOf(
                        TabBarItem("Home", Icon.Home, Icon.HomeFilled, "exampleapp://home/dashboard"),
                        TabBarItem("Money", Icon.MoneyStack, Icon.MoneyStackFilled, "exampleapp://spend"),
                        TabBarItem("Tasks", Icon.Checklist, Icon.ChecklistFilled, "exampleapp://earn"),
                        TabBarItem(
                            "Safety",
                            Icon.Location,
                            Icon.LocationFilled,
                            "exampleapp://safety/dashboard",
                        ),
                        TabBarItem("Level Up", Icon.Sparkle, Icon.SparkleFilled, "exampleapp://learn"),
                    ),
                onNavigationSelected = {},
            )
        }

    /**
     * This uses the same five items as lambda_3, copied rather than shared, so an edit to one list
     * must be repeated here to keep them matching. The only addition is a fixed width of 400 dp.
     */
    internal val lambda_4: @Composable () -> Unit =
        {
            BottomNavBar(
                items =
                    listOf(
                        TabBarItem("Home", Icon.Home, Icon.HomeFilled, "exampleapp://home/dashboard"),
                        TabBarItem("Money", Icon.MoneyStack, Icon.MoneyStackFilled, "exampleapp://spend"),
                        TabBarItem("Tasks", Icon.Checklist, Icon.ChecklistFilled, "exampleapp://earn"),
                        TabBarItem(
                            "Safety",
                            Icon.Location,
                            Icon.LocationFilled,
                            "exampleapp://safety/dashboard",
                        ),
                        TabBarItem("Level Up", Icon.Sparkle, Icon.SparkleFilled, "exampleapp://learn"),
                    ),
                onNavigationSelected = {},
                modifier = Modifier.width(400.dp),
            )
        }
}
