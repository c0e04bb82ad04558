/*
 * Injects the onboarding activity: the constructor registers OnBoardActivityContextListener to run
 * once a context becomes available, and injectOnce hands the activity to its component.
 */
package co.solvaza.sonoscontroller.views.onboarding;

import co.solvaza.sonoscontroller.base.BaseActivity;

import unnamed.OnBoardActivityContextListener;
import unnamed.OnBoardActivityInjector;

public abstract class Hilt_OnBoardActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_OnBoardActivity() {
        this.addOnContextAvailableListener(new OnBoardActivityContextListener(this));
    }

    @Override
    public void injectOnce() {
        // This check makes repeated calls inject only once.
        if (!this.injected) {
            this.injected = true;
            ((OnBoardActivityInjector) this.generatedComponent()).injectOnBoardActivity(((OnBoardActivity) (this)));
        }
    }
}
