/*
 * Runs when playback ends and picks the fragment's next step from its mode flags: advance the
 * music queue, advance the recordings, or stop the mini controller.
 */
package unnamed;

import co.solvaza.sonoscontroller.customViews.minicontroller.MiniControllerView;
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** A track ended on the speaker: moves on to the next one or stops. */
public final class PlayFinishObserver extends Lambda implements Function1 {
    public final MainMyMusicFragment fragment;

    public PlayFinishObserver(MainMyMusicFragment mainMyMusicFragment) {
        super(1);
        this.fragment = mainMyMusicFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainMyMusicFragment mainMyMusicFragment = this.fragment;
        // Music mode with a next item and a current media item advances the music list.
        if (mainMyMusicFragment.isMusicMode && mainMyMusicFragment.hasNext && mainMyMusicFragment.currentMediaItem != null) {
            MainMyMusicFragment.playNextMusic(mainMyMusicFragment);
        } else if (mainMyMusicFragment.isMusicMode || !mainMyMusicFragment.hasNext || mainMyMusicFragment.currentRecordedFile == null) {
            MiniControllerView miniControllerView = mainMyMusicFragment.miniControllerView;
            if (miniControllerView == null) {
                // An unset miniControllerView throws instead of being skipped.
                Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
                throw null;
            }
            miniControllerView.setPlaying(false);
            // isPlaying is cleared only on the stop path.
            mainMyMusicFragment.isPlaying = false;
        } else {
            // Reached only in record mode with a next item and a current recorded file.
            MainMyMusicFragment.playNextRecord(mainMyMusicFragment);
        }
        return Unit.INSTANCE;
    }
}
