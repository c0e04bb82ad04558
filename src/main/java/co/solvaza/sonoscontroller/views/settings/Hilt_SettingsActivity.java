/*
 * Injects the settings activity: the constructor registers SettingsActivityContextListener to run
 * once a context becomes available, and injectOnce passes the activity to its component.
 */
package co.solvaza.sonoscontroller.views.settings;

import co.solvaza.sonoscontroller.base.BaseActivity;

import unnamed.SettingsActivityContextListener;
import unnamed.SettingsActivityInjector;

public abstract class Hilt_SettingsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SettingsActivity() {
        this.addOnContextAvailableListener(new SettingsActivityContextListener(this));
    }

    @Override
    public void injectOnce() {
        // The flag makes repeated calls inject only once.
        if (!this.injected) {
            this.injected = true;
            ((SettingsActivityInjector) this.generatedComponent()).injectSettingsActivity(((SettingsActivity) (this)));
        }
    }
}
