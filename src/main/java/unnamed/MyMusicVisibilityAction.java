package unnamed;

import co.solvaza.sonoscontroller.customViews.minicontroller.MiniControllerView;
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyMusicVisibilityAction extends Lambda implements Function1 {
    public final MainMyMusicFragment fragment;

    public MyMusicVisibilityAction(MainMyMusicFragment mainMyMusicFragment) {
        super(1);
        this.fragment = mainMyMusicFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainMyMusicFragment mainMyMusicFragment = this.fragment;
        // Music mode with several items and a current item advances to the next track.
        if (mainMyMusicFragment.isMusicMode && mainMyMusicFragment.hasMultipleItems && mainMyMusicFragment.currentMediaItem != null) {
            MainMyMusicFragment.playNextMusic(mainMyMusicFragment);
        } else if (mainMyMusicFragment.isMusicMode || !mainMyMusicFragment.hasMultipleItems || mainMyMusicFragment.currentRecordedFile == null) {
            MiniControllerView miniControllerView = mainMyMusicFragment.miniControllerView;
            if (miniControllerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
                // Ends the branch if throwUninitialized returns, so a null view is never used.
                throw null;
            }
            miniControllerView.setPlaying(false);
            mainMyMusicFragment = this.fragment;
            // isUpdatingPlayback is cleared only on the stop path.
            mainMyMusicFragment.isUpdatingPlayback = false;
        } else {
            MainMyMusicFragment.playNextRecord(mainMyMusicFragment);
        }
        return Unit.INSTANCE;
    }
}
