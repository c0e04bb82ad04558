/*
 * Hosts a settings tab and a store tab in one container and switches between them from a bottom
 * navigation bar. It shows one tab, hides the other and retitles the toolbar to match. onCreate
 * registers the fragment factories under string keys before super.onCreate runs. onBindingCreated
 * then looks up fragmentHolders by those same keys to reuse or create the instances. The toolbar
 * also gets a done button, and every click that reaches onButtonClick goes back.
 */
package co.solvaza.sonoscontroller.views.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.toolbar.DoneToolbarBtn
import co.solvaza.sonoscontroller.customViews.toolbar.ToolbarButton
import co.solvaza.sonoscontroller.customViews.toolbarview.ToolbarView
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ToolbarDelegate
import unnamed.getColorOrNull

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener, ToolbarDelegate {
    /**
     * Both are assigned in onBindingCreated; reading either before that, for example in
     * onNavigationItemSelected, throws UninitializedPropertyAccessException.
     */
    lateinit var settingFragment: SettingsTabFragment
    lateinit var storeTabFragment: StoreTabFragment
    private var toolbarView: ToolbarView? = null

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    /**
     * These keys must match the fragmentHolders lookups in onBindingCreated, or the !! there
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        registerAndGetFragment(
            "SettingsTabFragment",
            args = null,
            factory = {
                SettingsTabFragment()
            }
        )
        registerAndGetFragment(
            "StoreTabFragment",
            args = null,
            factory = {
                StoreTabFragment()
            })
        super.onCreate(savedInstanceState)
        // The !! throws if the color lookup returns null.
        window.statusBarColor = getColorOrNull(this, com.ironsource.sdk.mediation.R.color.white)!!
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        toolbarView = findViewById(R.id.view_toolbar_main)
        toolbarView?.setIsHideTitle(false)
        toolbarView?.setTitleWithColor(getString(R.string.setting), R.color.black)
        // Here a null color only leaves the toolbar background unchanged.
        getColorOrNull(this@SettingsActivity, com.ironsource.sdk.mediation.R.color.white)?.let { color ->
            toolbarView?.setBackgroundColor(color)
        }
        toolbarView?.delegate = this
        // The button is added to both buttonList and buttonsLayout, and only when the toolbar view
        // was found.
        val doneButton = DoneToolbarBtn(this@SettingsActivity)
        toolbarView?.let { toolbar ->
            doneButton.visibility = View.VISIBLE
            toolbar.buttonList.add(doneButton)
            toolbar.buttonsLayout?.addView(doneButton)
            // The delegate is set only when DoneToolbarBtn extends ToolbarButton directly;
            // otherwise this code leaves it unset.
            if (DoneToolbarBtn::class.java.superclass == ToolbarButton::class.java) {
                doneButton.delegate = toolbar.onClickButton
            }
        }

        // Recreate a registered fragment when it is missing or being removed
        val settingsHolder = fragmentHolders["SettingsTabFragment"]
        // A missing holder, or a fragment that is not a SettingsTabFragment, makes the !! throw
        // NullPointerException.
        settingFragment = (if (settingsHolder != null) {
            val current = settingsHolder.fragment
            if (current == null || current.isRemoving) {
                // A fresh instance from the factory replaces the one being removed, and the holder
                // keeps it for later lookups.
                settingsHolder.fragment = settingsHolder.creator.invoke()
            }
            settingsHolder.fragment as? SettingsTabFragment
        } else {
            null
        })!!

        val storeHolder = fragmentHolders["StoreTabFragment"]
        // Same lookup as above, for the store tab.
        storeTabFragment = (if (storeHolder != null) {
            val current = storeHolder.fragment
            if (current == null || current.isRemoving) {
                storeHolder.fragment = storeHolder.creator.invoke()
            }
            storeHolder.fragment as? StoreTabFragment
        } else {
            null
        })!!

        // Both tabs share one container, and the store tab starts hidden. The navigation listener
        // is attached also when the tabs come back with a recreated activity.
        if (!settingFragment.isAdded) {
            // Both fragments are added in one transaction, with the store one hidden, so the
            // settings tab shows first.
            val fm = supportFragmentManager
            val fmTransaction = fm.beginTransaction()
            fmTransaction.add(R.id.fragmentContainerView, settingFragment)
            fmTransaction.add(R.id.fragmentContainerView, storeTabFragment).hide(
                storeTabFragment
            ).commit()
        }
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        bottomNavigationView.setOnNavigationItemSelectedListener(this)
    }

    /**
     * The button argument is ignored, so any toolbar button routed here acts as back.
     */
    override fun onButtonClick(button: ToolbarButton) {
        onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Only the two known menu ids return true. For any other id, the empty transaction is still
     * committed and false tells the bar not to select the item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var handled = false
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()

        when (item.itemId) {
            R.id.menuSettings -> {
                // Show and hide run in one transaction, so both tabs are never visible at once.
                transaction.show(settingFragment).hide(storeTabFragment)
                toolbarView?.setTitleWithColor(getString(R.string.setting), R.color.black)
                handled = true
            }
            R.id.menuStore -> {
                transaction.show(storeTabFragment).hide(settingFragment)
                toolbarView?.setTitleWithColor(getString(R.string.store), R.color.black)
                handled = true
            }
        }
        transaction.commit()
        return handled
    }
}
