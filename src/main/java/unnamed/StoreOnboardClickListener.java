/*
 * Click listener that finishes onboarding on the store onboarding fragment it was created with.
 */
package unnamed;

import android.view.View;

import co.solvaza.sonoscontroller.views.onboarding.store_may.StoreInOnboardMayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoreOnboardClickListener implements View.OnClickListener {

    public StoreOnboardClickListener(StoreInOnboardMayFragment storeInOnboardMayFragment) {
        this.fragment = storeInOnboardMayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoreInOnboardMayFragment onboardFragment = this.fragment;
        // The fragment must be non-null, or the check throws before onboarding completes.
        Intrinsics.checkNotNullParameter(onboardFragment, "this$0");
        onboardFragment.completeOnboarding();
    }

    public final StoreInOnboardMayFragment fragment;
}
