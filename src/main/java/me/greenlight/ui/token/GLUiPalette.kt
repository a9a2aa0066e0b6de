package me.greenlight.ui.token

import androidx.compose.ui.graphics.Color

/*
 * The raw palette the light and dark colour sets are built from. A name is the hue and its step:
 * the higher the step, the darker the shade.
 */
val white100 = Color(0xFFFFFFFF)
val black100 = Color(0xFF000000)
val grey10 = Color(0xFFF5F5F7)
val grey25 = Color(0xFFE6E6EB)
val grey50 = Color(0xFFB4B4BE)
val grey75 = Color(0xFF6E6E7A)
val grey100 = Color(0xFF3C3C46)
val grey125 = Color(0xFF1E1E26)
val teal75 = Color(0xFF5FE3C9)
val teal100 = Color(0xFF1FC9A7)
val violet75 = Color(0xFFA99BFF)
val violet100 = Color(0xFF6E55F6)
val darkViolet125 = Color(0xFF2E2566)
val darkViolet150 = Color(0xFF1B1541)
val red25 = Color(0xFFFFE3E1)
val red100 = Color(0xFFE5362C)
val yellow25 = Color(0xFFFFF4D1)
val yellow100 = Color(0xFFF2B705)
val green25 = Color(0xFFDDF7E6)
val green100 = Color(0xFF1F9D55)
val blue25 = Color(0xFFE1EEFF)
val blue100 = Color(0xFF2F6FEB)
