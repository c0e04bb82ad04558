/*
 * Injects the subscription management activity: the constructor registers
 * ManageSubscriptionsContextListener to run once a context becomes available, and injectOnce
 * passes the activity to its component's injector.
 */
package co.solvaza.sonoscontroller.views.settings;

import co.solvaza.sonoscontroller.base.BaseActivity;

import unnamed.ManageSubscriptionsActivityInjector;
import unnamed.ManageSubscriptionsContextListener;

public abstract class Hilt_ManageSubscriptionsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ManageSubscriptionsActivity() {
        this.addOnContextAvailableListener(new ManageSubscriptionsContextListener(this));
    }

    @Override
    public void injectOnce() {
        // The flag makes later calls no-ops, so injection happens at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((ManageSubscriptionsActivityInjector) this.generatedComponent()).injectManageSubscriptionsActivity(((ManageSubscriptionsActivity) (this)));
        }
    }
}
