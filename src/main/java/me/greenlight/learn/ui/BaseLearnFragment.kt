/*
 * Base class for MVI fragments that inflate their views through a context wrapped with the theme
 * selected in ConfigManager. It keeps that theme in step with the global selection. onAttach
 * builds the wrapper and onCreateView inflates with it. onResume re-checks the selected theme and
 * refreshes the fragment when it has changed, and onDetach drops the wrapper. Sound playback is
 * paused and resumed along with the fragment.
 */
package me.greenlight.learn.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper

import me.greenlight.learn.ConfigManager
import me.greenlight.learn.ConfigManager.GameModes
import me.greenlight.learn.LearnSoundManager
import me.greenlight.learn.ui.model.SkinData
import me.greenlight.platform.arch.MVIFragment

import androidx.viewbinding.ViewBinding

abstract class BaseLearnFragment<VB : ViewBinding, UserAction : Any, ViewState : Any, SideEffect : Any> :
    MVIFragment<VB, UserAction, ViewState, SideEffect>() {
    /**
     * Null before onAttach and after onDetach; getContext then falls back to the host context.
     */
    private var themedContext: Context? = null
    /**
     * The theme this fragment last built its context for, compared against the global selection to
     * detect changes.
     */
    private var currentFragmentTheme = ConfigManager.getSelectedTheme()

    /**
     * Acts only when the skin's saved game mode differs from the global theme: it stores the new
     * mode, builds the new wrapper, runs the callback and then refreshes the fragment so it
     * re-inflates.
     */
    fun setTheme(skinData: SkinData?, onThemeChanged: () -> Unit) {
        val gameMode = ConfigManager.getSaveGameMode(skinData?.reference)

        if (ConfigManager.getSelectedTheme() != gameMode) {
            currentFragmentTheme = gameMode
            ConfigManager.setTheme(skinData)
            selectThemedContext(gameMode)
            onThemeChanged()
            ConfigManager.refreshFragment(parentFragmentManager, this)
        }
    }

    private fun selectThemedContext(gameMode: GameModes) {
        themedContext =
            ContextThemeWrapper(context, ConfigManager.getThemeId(gameMode))
    }

    /**
     * Picks up a theme that was changed while this fragment was paused, for example by another
     * screen.
     */
    fun checkCurrentTheme() {
        if (currentFragmentTheme != ConfigManager.getSelectedTheme()) {
            currentFragmentTheme = ConfigManager.getSelectedTheme()
            selectThemedContext(currentFragmentTheme)

            ConfigManager.refreshFragment(parentFragmentManager, this)
        }
    }

    /**
     * Every getContext call, including those in subclasses, sees the themed wrapper while it
     * exists.
     */
    override fun getContext(): Context? = themedContext ?: super.getContext()

    abstract fun initDependencies()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDependencies()
        // Inflating through the wrapper applies the theme's attributes to the whole layout.
        val themedInflater = LayoutInflater.from(themedContext)
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView in the fragment lifecycle, so the wrapper exists when the views
        // are inflated.
        selectThemedContext(ConfigManager.getSelectedTheme())
    }

    override fun onDetach() {
        super.onDetach()
        themedContext = null
    }

    override fun onResume() {
        super.onResume()
        checkCurrentTheme()
        LearnSoundManager.resume()
    }

    override fun onPause() {
        super.onPause()
        LearnSoundManager.pause()
    }
}
