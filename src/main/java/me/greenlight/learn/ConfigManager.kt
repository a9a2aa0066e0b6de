/*
 * Keeps the app-wide selected theme as singleton state: a game mode, its header background
 * drawable, two loader raw resources, and the last skin data applied. A non-null skin passed to
 * setTheme is stored, and its reference string is parsed into a game mode that sets all three
 * resource fields together. The getters only read these fields, which keep the DEFAULT resources
 * until such a skin arrives. getThemeId maps a mode to a style without touching state.
 */
package me.greenlight.learn

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import me.greenlight.learn.ui.model.SkinData

object ConfigManager {

    private var themeSelected:GameModes = GameModes.DEFAULT
    private var themeBackground:Int = R.drawable.header_background
    private var themeHomeLoader:Int = R.raw.home_loader
    private var themeLessonsLoader:Int = R.raw.home_lessons_loader
    private var selectedSkinData:SkinData? = null


    /**
     * Every branch sets all three resource fields, so they always match themeSelected after a
     * call.
     */
    private fun setTheme(gameMode:GameModes){
        themeSelected = gameMode
        when(themeSelected){
            GameModes.FUTURISTIC -> {
                themeBackground = R.drawable.futuristic_header_background
                themeHomeLoader = R.raw.matrix_loader
                themeLessonsLoader = R.raw.matrix_bottomloader
            }
            GameModes.RETRO -> {
                themeBackground = R.drawable.retro_header_background
                themeHomeLoader = R.raw.broadwalk_loading
                themeLessonsLoader = R.raw.broadwalk_bottomloader
            }
            GameModes.DEFAULT -> {
                themeBackground = R.drawable.header_background
                themeHomeLoader = R.raw.home_loader
                themeLessonsLoader = R.raw.home_lessons_loader
            }
            GameModes.ORGANIC_DIGITAL -> {
                themeBackground = R.drawable.organic_header_background
                themeHomeLoader = R.raw.bubble_pop
                themeLessonsLoader = R.raw.bubble_pop_bottomloader
            }
            GameModes.HONEY_AMETHYST -> {
                themeBackground = R.drawable.honey_amethyst_header_background
                themeHomeLoader = R.raw.honey_am_loader
                themeLessonsLoader = R.raw.honey_amethyst_bottomloader
            }
            GameModes.MIDNIGHT -> {
                themeBackground = R.drawable.midnight_header_background
                themeHomeLoader = R.raw.midnight_loader
                themeLessonsLoader = R.raw.midnight_bottomloader
            }
            GameModes.GARNET -> {
                themeBackground = R.drawable.garnet_header_background
                themeHomeLoader = R.raw.garnet_loader
                themeLessonsLoader = R.raw.garnet_bottomloader
            }
        }
    }

    /**
     * Null maps straight to DEFAULT. The lookup is exact and case-sensitive: "RETRO" gives RETRO,
     * while "retro" makes valueOf throw and falls back to DEFAULT.
     */
    internal fun getSaveGameMode(gameModeName:String?): GameModes {
        return try {
            GameModes.valueOf(gameModeName ?: "DEFAULT")
        } catch (e:Exception){
            GameModes.DEFAULT
        }
    }

    internal fun getHeaderBackgroundResourceImage():Int = themeBackground
    internal fun getHomeLoader():Int = themeHomeLoader
    internal fun getLessonLoader():Int = themeLessonsLoader
    internal fun getSelectedTheme():GameModes = themeSelected
    internal fun getSkinData():SkinData? = selectedSkinData
    internal fun getThemeId(gameMode: GameModes):Int {
        // Because this when is an expression, it must cover every GameModes constant, so a new
        // mode without a style here will not compile.
        val themeId:Int = when (gameMode) {
            GameModes.DEFAULT -> R.style.CustomThemeOne
            GameModes.FUTURISTIC -> R.style.FuturisticTheme
            GameModes.RETRO -> R.style.RetroTheme
            GameModes.ORGANIC_DIGITAL -> R.style.OrganicTheme
            GameModes.HONEY_AMETHYST -> R.style.HoneyAmethystTheme
            GameModes.MIDNIGHT -> R.style.MidnightTheme
            GameModes.GARNET -> R.style.GarnetTheme
        }
        return themeId
    }

    /**
     * Detaching and then reattaching tears down the fragment's view and recreates it. Both commits
     * are asynchronous and run in the order queued. Like any commit, they throw if called after
     * state is saved.
     */
    internal fun refreshFragment(fm: FragmentManager, fragment: Fragment) {
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.detach(fragment)
        ft.commit()
        val ft2: FragmentTransaction = fm.beginTransaction()
        ft2.attach(fragment)
        ft2.commit()
    }


    /**
     * A null skin is ignored and leaves all state unchanged. A skin with an unknown reference is
     * still stored, but it selects the DEFAULT resources.
     */
    internal fun setTheme(skinData: SkinData?) {
        skinData?.let {
            selectedSkinData = it
            setTheme(getSaveGameMode(it.reference))
        }
    }

    /**
     * getSaveGameMode matches these names exactly against skin references, so renaming a constant
     * sends old references to DEFAULT.
     */
    enum class GameModes {
        DEFAULT ,
        FUTURISTIC ,
        RETRO,
        ORGANIC_DIGITAL,
        HONEY_AMETHYST,
        MIDNIGHT,
        GARNET
    }

}
