/*
 * A no-argument callback that advances the recorder fragment's selected index by one, refreshes
 * its mini controller and reports the new index.
 */
package unnamed;

import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecorderCountAction extends Lambda implements Function0
{
    public final RecorderFragment fragment;
    
    public RecorderCountAction(final RecorderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public Object invoke() {
        // The increment comes first, so the refresh and the listener both see the new value; for
        // example, 2 becomes 3.
        ++fragment.selectedIndex;
        fragment.updateMiniController(true);
        fragment.getOnIndexChanged().invoke(fragment.selectedIndex);
        return Unit.INSTANCE;
    }
}
