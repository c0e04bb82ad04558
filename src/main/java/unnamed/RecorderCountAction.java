package unnamed;

import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment;

public final class RecorderCountAction extends Lambda implements Function0
{
    public final RecorderFragment fragment;
    
    public RecorderCountAction(final RecorderFragment fragment) {
        this.fragment = fragment;
        super(0);
    }
    
    @Override
    public Object invoke() {
        final RecorderFragment fragment = this.fragment;
        // The count is bumped before the refresh, so the view and listener both see the new total.
        ++fragment.recordCount;
        RecorderFragment.refresh(fragment, false, 1);
        final RecorderFragment current = this.fragment;
        // The listener receives the already incremented count.
        current.onRecordCountChanged.invoke(current.recordCount);
        return Unit.INSTANCE;
    }
}
