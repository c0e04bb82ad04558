/*
 * Prepares the StoreInOnboardMay fragment for injection: each onAttach wraps the host context
 * once, then injects the fragment through the component of a lazily built
 * FragmentComponentManager, at most once per instance. getContext returns that wrapper, the layout
 * inflater is re-based on a wrapper of its own, and view models get their default factory from
 * ViewModelFactoryHelper.
 */
package co.solvaza.sonoscontroller.views.onboarding.store_may;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import co.solvaza.library.views.base.CommonBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.ComponentProvider;
import unnamed.StoreInOnboardMayFragmentInjector;
import unnamed.ViewModelFactoryHelper;
import unnamed.CoroutineKt;
import unnamed.FragmentComponentManager;
import unnamed.HiltContextChecker;

public abstract class Hilt_StoreInOnboardMayFragment extends CommonBaseFragment implements ComponentProvider {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper so that a wrapper kept from an earlier attach can be
        // checked against the new activity; a fresh fragment has no wrapper and passes.
        ContextWrapper contextWrapper = this.contextWrapper;
        CoroutineKt.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext because the override calls back into this method and would
            // recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = HiltContextChecker.isGetContextFixDisabled(super.getContext());
        }
    }

    public boolean disableGetContextFix;

    @Override
    public Context getContext() {
        // Once detached, the wrapper is only handed out when the check allows it
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        // Before the first attach disableGetContextFix is still false, so this point is reached only
        // with a live base context.
        initContextWrapper();
        return contextWrapper;
    }

    public void inject() {
        // The cast succeeds only when the concrete object is a StoreInOnboardMayFragment; any
        // other subclass throws ClassCastException here.
        if (!injected) {
            // The flag is set before the call, so both onAttach overloads inject only once, and an
            // injection that fails is not retried.
            injected = true;
            ((StoreInOnboardMayFragmentInjector) generatedComponent()).injectStoreInOnboardMayFragment(((StoreInOnboardMayFragment) (this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the re-check inside the lock keeps two
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from the inflater and this fragment; cloneInContext
        // leaves the inherited inflater untouched.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
