/*
 * Updates the music fragment's mini controller from each UpdatePlayingFile event it is invoked
 * with. The event's isMusic flag chooses between a music item, shown by name and artist, and a
 * recorded file, shown by file name. The fragment's other current item is cleared, so this code
 * leaves only one of the two set. When the chosen item is null the controller is made invisible,
 * but the play, previous and next states are still applied to it and copied into the fragment's
 * fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import co.solvaza.sonoscontroller.customViews.minicontroller.MiniControllerView;
import co.solvaza.sonoscontroller.management.UpdatePlayingFile;
import co.solvaza.sonoscontroller.objects.MediaItem;
import co.solvaza.sonoscontroller.objects.RecordedFile;
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayingFileObserver extends Lambda implements Function1 {
    public final MainMyMusicFragment fragment;

    public PlayingFileObserver(MainMyMusicFragment mainMyMusicFragment) {
        super(1);
        this.fragment = mainMyMusicFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UpdatePlayingFile updatePlayingFile = (UpdatePlayingFile) obj;
        ViewGroup viewGroup = this.fragment.miniControllerView;
        // miniControllerView is a late-initialized property: reading it before it is set throws
        // UninitializedPropertyAccessException, and the throw null that follows is never reached.
        // Every later read repeats this check.
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
            throw null;
        }
        viewGroup.setVisibility(View.VISIBLE);
        this.fragment.isMusicMode = updatePlayingFile.isMusic();
        if (updatePlayingFile.isMusic()) {
            this.fragment.currentMediaItem = updatePlayingFile.getMusic();
            this.fragment.currentRecordedFile = null;
            if (this.fragment.currentMediaItem == null) {
                ViewGroup viewGroup2 = this.fragment.miniControllerView;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
                    throw null;
                }
                // INVISIBLE hides the controller but keeps its layout space, unlike GONE.
                viewGroup2.setVisibility(View.INVISIBLE);
            } else {
                MediaItem music = updatePlayingFile.getMusic();
                // A music item without a name leaves the controller's track text as it was.
                if (music != null) {
                    String name = music.getName();
                    if (name != null) {
                        MiniControllerView miniControllerView = this.fragment.miniControllerView;
                        if (miniControllerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
                            throw null;
                        }
                        String artist = updatePlayingFile.getMusic().getArtist();
                        // A missing artist is shown as an empty string rather than as null.
                        if (artist == null) {
                            artist = "";
                        }
                        miniControllerView.setTrackInfo(name, artist);
                    }
                }
            }
        } else {
            this.fragment.currentMediaItem = null;
            this.fragment.currentRecordedFile = updatePlayingFile.getRecord();
            RecordedFile record = this.fragment.currentRecordedFile;
            if (record == null) {
                ViewGroup viewGroup3 = this.fragment.miniControllerView;
                if (viewGroup3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
                    throw null;
                }
                viewGroup3.setVisibility(View.INVISIBLE);
            } else {
                // A recording is paired with the fixed artist text Unknown next to its file name;
                // a record without a file leaves the track text unchanged.
                File file = record.getFile();
                if (file != null) {
                    String extract = FileUtils.fileName(file);
                    MiniControllerView miniControllerView2 = this.fragment.miniControllerView;
                    if (miniControllerView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
                        throw null;
                    }
                    miniControllerView2.setTrackInfo(extract, "Unknown");
                }
            }
        }
        // This runs for every event, including one that just hid the controller, so its buttons
        // always match the latest event.
        MiniControllerView miniControllerView3 = this.fragment.miniControllerView;
        if (miniControllerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
            throw null;
        }
        miniControllerView3.setPlaying(updatePlayingFile.isPlay());
        MiniControllerView miniControllerView4 = this.fragment.miniControllerView;
        if (miniControllerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
            throw null;
        }
        miniControllerView4.setPreviousEnabled(updatePlayingFile.isPrevious());
        MiniControllerView miniControllerView5 = this.fragment.miniControllerView;
        if (miniControllerView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniControllerView");
            throw null;
        }
        miniControllerView5.setNextEnabled(updatePlayingFile.isNext());
        // The fragment keeps its own copies of the three flags alongside the view state.
        this.fragment.isPlaying = updatePlayingFile.isPlay();
        this.fragment.hasPrevious = updatePlayingFile.isPrevious();
        this.fragment.hasNext = updatePlayingFile.isNext();
        // Function1 must return a value, so Unit is returned as the empty result.
        return Unit.INSTANCE;
    }
}
