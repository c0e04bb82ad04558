/*
 * Handles a pause tap for whichever list the fragment shows: in music mode it finds the current
 * song in myMusicList, otherwise the current recording in myRecordedFilesList. Either way it marks
 * the fragment and the current item as not playing and posts the playing-file state. It then
 * clears the play flag on the matching list entry and reposts that list so observers refresh. With
 * no current item for the active mode, nothing changes.
 */
package unnamed;

import co.solvaza.sonoscontroller.objects.MediaItem;
import co.solvaza.sonoscontroller.objects.RecordedFile;
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The mini controller's pause button: stops the current song or recording. */
public final class MiniControllerPauseAction extends Lambda<Unit> implements Function0<Unit> {
    public MiniControllerPauseAction(MainMyMusicFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        boolean musicMode = fragment.isMusicMode;
        int recordIndex = -1;
        if (musicMode && fragment.currentMediaItem != null) {
            // Songs are matched by name, so the first list entry that shares the current item's
            // name is the one updated.
            Iterator<MediaItem> it = fragment.myMusicList.iterator();
            int musicIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    musicIndex = -1;
                    break;
                }
                String name = it.next().getName();
                MediaItem mediaItem = this.fragment.currentMediaItem;
                if (Intrinsics.areEqual(name, mediaItem != null ? mediaItem.getName() : null)) {
                    break;
                }
                musicIndex++;
            }
            // isPlaying is cleared before posting, so the posted state already reads as paused.
            fragment.isPlaying = false;
            MediaItem mediaItem2 = fragment.currentMediaItem;
            Intrinsics.checkNotNull(mediaItem2);
            mediaItem2.setPlay(false);
            // The true flag and the null recording mark this as music playback; hasNext and
            // hasPrevious are passed through unchanged.
            fragment.postPlayingFile(fragment.currentMediaItem, null, true, fragment.isPlaying, fragment.hasNext, fragment.hasPrevious);

            this.fragment.myMusicList.get(musicIndex).setPlay(false);
            fragment.postMusicPlayList(fragment.myMusicList);
        } else if (!musicMode && fragment.currentRecordedFile != null) {
            // Recorded files are matched by File equality, and recordIndex stays -1 when none matches.
            Iterator<RecordedFile> it2 = fragment.myRecordedFilesList.iterator();
            int position = 0;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                File file = it2.next().getFile();
                RecordedFile recordedFile = this.fragment.currentRecordedFile;
                if (Intrinsics.areEqual(file, recordedFile != null ? recordedFile.getFile() : null)) {
                    recordIndex = position;
                    break;
                }
                position++;
            }
            fragment.isPlaying = false;
            RecordedFile recordedFile2 = fragment.currentRecordedFile;
            Intrinsics.checkNotNull(recordedFile2);
            recordedFile2.setPlay(false);
            // Mirror of the music branch: the song slot is null and the music flag is false.
            fragment.postPlayingFile(null, fragment.currentRecordedFile, false, fragment.isPlaying, fragment.hasNext, fragment.hasPrevious);
            this.fragment.myRecordedFilesList.get(recordIndex).setPlay(false);
            fragment.postRecordPlayList(fragment.myRecordedFilesList);
        }
        // Control reaches here directly when the active mode has no current item.
        return Unit.INSTANCE;
    }

    public final MainMyMusicFragment fragment;
}
