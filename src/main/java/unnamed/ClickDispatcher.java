/*
 * Handles clicks for two fragments through one listener, picking the action by kind. For a
 * MyMusicFragment it posts a CollapseMiniController event on RxBus and then switches the
 * fragment's header views to the My Music look. For a RatePopUpFragment it tells the popup's
 * listener to postpone and dismisses the popup. The fragment is stored as Object and cast inside
 * onClick, so kind must match the fragment's real class or a ClassCastException is thrown on
 * click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import co.solvaza.sonoscontroller.management.CollapseMiniController;
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment;
import co.solvaza.sonoscontroller.views.popup.RatePopUpFragment;

import com.ironsource.sdk.mediation.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {

    // 0 handles the MyMusicFragment click, anything else the RatePopUpFragment click
    public final int kind;
    /**
     * Held as Object and cast per branch in onClick; for kind 0 it must be a MyMusicFragment,
     * otherwise a RatePopUpFragment.
     */
    public final Object fragment;

    /**
     * Both supported fragments are passed in as a DialogFragment; nothing here checks that kind
     * and the fragment's class agree.
     */
    public ClickDispatcher(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyMusicFragment myMusicFragment = (MyMusicFragment) this.fragment;
                Intrinsics.checkNotNullParameter(myMusicFragment, "this$0");
                // The collapse event is posted before any view is touched, so it still goes out
                // even if a later view lookup throws.
                RxBus.INSTANCE.post(new CollapseMiniController());
                View closeButton = myMusicFragment.closeBtn;
                // Each view field is checked before use; a null one throws
                // UninitializedPropertyAccessException and ends the handler part way through,
                // leaving earlier views already changed.
                if (closeButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("closeBtn");
                    throw null;
                }
                closeButton.setVisibility(View.VISIBLE);
                View collapseButton = myMusicFragment.collapseBtn;
                if (collapseButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("collapseBtn");
                    throw null;
                }
                collapseButton.setVisibility(View.GONE);
                TextView titleText = myMusicFragment.titleView;
                if (titleText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titlePlayTxt");
                    throw null;
                }
                // The title text comes from the fragment's own context, so the fragment must be
                // attached or requireContext throws IllegalStateException.
                titleText.setText(myMusicFragment.requireContext().getText(co.solvaza.sonoscontroller.R.string.my_music));
                ViewGroup parentView = myMusicFragment.miniControllerLayout;
                if (parentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                Context parentContext = myMusicFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(parentContext, "this.requireContext()");
                // The mini controller area and the playlist header get the same bg_controller
                // drawable, so they look alike after the click.
                parentView.setBackground(ContextCompat.getDrawable(parentContext, co.solvaza.sonoscontroller.R.drawable.bg_controller));
                ViewGroup headerContainer = myMusicFragment.playlistLayout;
                if (headerContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerContainer");
                    throw null;
                }
                Context headerContext = myMusicFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(headerContext, "this.requireContext()");
                headerContainer.setBackground(ContextCompat.getDrawable(headerContext, co.solvaza.sonoscontroller.R.drawable.bg_controller));
                Context separatorContext = myMusicFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(separatorContext, "this.requireContext()");
                Number separatorColor = LimitDialogs.resolveColor(separatorContext, com.rey.material.R.color.mdtp_accent_color);
                // resolveColor can return null, and then the separator keeps its current color
                // instead of being recolored.
                if (separatorColor != null) {
                    int intValue = separatorColor.intValue();
                    View separatorView = myMusicFragment.contentView;
                    if (separatorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seperateView");
                        throw null;
                    }
                    separatorView.setBackgroundColor(intValue);
                }
                Context titleContext = myMusicFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(titleContext, "this.requireContext()");
                // Same null rule as the separator: with no resolved color the title keeps its old
                // text color.
                Number titleColor = LimitDialogs.resolveColor(titleContext, R.color.black);
                if (titleColor != null) {
                    int textColor = titleColor.intValue();
                    TextView titleTextView = myMusicFragment.titleView;
                    if (titleTextView != null) {
                        titleTextView.setTextColor(textColor);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("titlePlayTxt");
                        throw null;
                    }
                }
                return;
            default:
                // Every kind other than 0 lands here, so an unexpected kind such as 5 is also
                // treated as the rate popup.
                RatePopUpFragment ratePopUpFragment = (RatePopUpFragment) this.fragment;
                Intrinsics.checkNotNullParameter(ratePopUpFragment, "this$0");

                // The listener is optional; with none set the popup is still dismissed.
                RatePopUpFragment.Listener listener = ratePopUpFragment.getListener();
                if (listener != null) {
                    listener.onPostpone();
                }
                // The state-loss variant lets the dismiss run even after the host has saved its
                // instance state, where a plain dismiss would throw.
                ratePopUpFragment.dismissAllowingStateLoss();
                return;
        }
    }
}
