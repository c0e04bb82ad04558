/*
 * A shared click listener whose integer kind, set at construction, picks its behavior; target and
 * payload hold the objects that branch needs. Kind 0 handles a tap on a store SKU row. It logs a
 * screen-specific click event and a generic one, marks the tapped row as selected, and passes the
 * position and item to the adapter's selection callback. Any other kind forwards the payload to a
 * callback held by the target, if one is set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.SkuInfo;
import co.solvaza.sonoscontroller.management.DirectStoreButtonClickEvent;
import co.solvaza.sonoscontroller.management.DirectStoreClickEvent;
import co.solvaza.sonoscontroller.management.DirectStoreConnectionClickEvent;
import co.solvaza.sonoscontroller.management.DirectStoreFirstClickEvent;
import co.solvaza.sonoscontroller.management.DirectStoreLivemicroClickEvent;
import co.solvaza.sonoscontroller.management.DirectStoreMusicClickEvent;
import co.solvaza.sonoscontroller.management.DirectStoreRecorderClickEvent;

import kotlin.collections.CollectionsKt;

public final class DirectStoreClickListener implements View.OnClickListener{
    /**
     * Picks the branch in onClick: 0 is the SKU row branch and any other value is the forwarding
     * branch. Target and payload must be of the types that branch casts to, or onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DirectStoreClickListener(Object target, Object payload, int kind){
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                SkuListAdapter adapter = (SkuListAdapter) this.target;
                final SkuListAdapter.SkuViewHolder holder = (SkuListAdapter.SkuViewHolder) this.payload;
                Checks.checkParameterNotNull(adapter, "this$0");
                Checks.checkParameterNotNull(holder, "$this_apply");
                // The screen-specific event is logged first; a screen type with no case logs
                // nothing here, but the generic click event below is logged for every tap.
                switch (adapter.screenType){
                    case First: adapter.eventTrackingManager.logEvent(new DirectStoreFirstClickEvent()); break;
                    case Connection: adapter.eventTrackingManager.logEvent(new DirectStoreConnectionClickEvent()); break;
                    case LiveMicro: adapter.eventTrackingManager.logEvent(new DirectStoreLivemicroClickEvent()); break;
                    case Recorder: adapter.eventTrackingManager.logEvent(new DirectStoreRecorderClickEvent()); break;
                    case Music: adapter.eventTrackingManager.logEvent(new DirectStoreMusicClickEvent()); break;
                    case Button: adapter.eventTrackingManager.logEvent(new DirectStoreButtonClickEvent()); break;
                    default: break;
                }
                adapter.eventTrackingManager.logEvent(new DirectStoreClickEvent());
                // getAdapterPosition returns NO_POSITION when the holder has no current adapter
                // position; that case is mapped to null, so selection and callback are both
                // skipped.
                Integer position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    position = null;
                }
                if (position != null) {
                    int intValue = position.intValue();
                    adapter.setSelectedPosition(intValue);
                    // getOrNull guards against a position past the end of the item list: for
                    // example, position 5 in a 3-item list gives null and the callback is skipped,
                    // though the selected position has already been set.
                    SkuInfo item = CollectionsKt.getOrNull(adapter.items, intValue);
                    if (item != null) {
                        kotlin.jvm.functions.Function2 onItemSelected = adapter.onItemSelected;
                        if (onItemSelected != null) {
                            onItemSelected.invoke(Integer.valueOf(intValue), item);
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
            default:
                // Every non-zero kind ends up here; the payload is passed on only when the
                // target's callback is non-null, otherwise the click does nothing.
                com.ironsource.sdk.k.e owner = (com.ironsource.sdk.k.e) this.target;
                com.ironsource.sdk.k.e.b viewName = (com.ironsource.sdk.k.e.b) this.payload;
                Checks.checkParameterNotNull(owner, "this$0");
                Checks.checkParameterNotNull(viewName, "$viewName");
                com.ironsource.sdk.k.e.a callback = owner.a;
                if (callback != null) {
                    callback.a(viewName);
                    break;
                }
                break;
        }
    }
}
