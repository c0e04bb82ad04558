package unnamed;

import kotlin.Unit;

import co.solvaza.sonoscontroller.objects.MediaItem;
import co.solvaza.sonoscontroller.objects.RecordedFile;
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MusicSelectionSync extends Lambda<Unit> implements Function0<Unit> {
    public MusicSelectionSync(MainMyMusicFragment mainMyMusicFragment) {
        super(0);
        this.fragment = mainMyMusicFragment;
    }

    @Override
    public Unit invoke() {
        MainMyMusicFragment mainMyMusicFragment = this.fragment;
        boolean musicMode = mainMyMusicFragment.isMusicMode;
        int i = -1;
        // Music mode resets the current media item; otherwise the current recorded file is reset.
        // If the matching current item is null, nothing happens.
        if (musicMode && mainMyMusicFragment.currentMediaItem != null) {
            Iterator<MediaItem> it = mainMyMusicFragment.myMusicList.iterator();
            // Linear search by name, ending with -1 when no entry has the current item's name.
            int i2 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i2 = -1;
                    break;
                }
                String name = it.next().getName();
                MediaItem mediaItem = this.fragment.currentMediaItem;
                if (Intrinsics.areEqual(name, mediaItem != null ? mediaItem.getName() : null)) {
                    break;
                }
                i2++;
            }
            MainMyMusicFragment mainMyMusicFragment2 = this.fragment;
            // Cleared before postPlayingFile, so the posted playback flag is always false.
            mainMyMusicFragment2.isUpdatingPlayback = false;
            MediaItem mediaItem2 = mainMyMusicFragment2.currentMediaItem;
            Intrinsics.checkNotNull(mediaItem2);
            mediaItem2.setPlay(false);
            MainMyMusicFragment mainMyMusicFragment3 = this.fragment;
            mainMyMusicFragment3.postPlayingFile(mainMyMusicFragment3.currentMediaItem, null, true, mainMyMusicFragment3.isUpdatingPlayback, mainMyMusicFragment3.hasMultipleItems, mainMyMusicFragment3.isMusicPaused);

            // Requires a list entry with the current item's name; an index of -1 throws here.
            this.fragment.myMusicList.get(i2).setPlay(false);
            MainMyMusicFragment mainMyMusicFragment4 = this.fragment;
            mainMyMusicFragment4.postMusicPlayList(mainMyMusicFragment4.myMusicList);
        } else if (!musicMode && mainMyMusicFragment.currentRecordedFile != null) {
            // Recorded files are matched by File equality, and i stays -1 when none matches.
            Iterator<RecordedFile> it2 = mainMyMusicFragment.myRecordedFilesList.iterator();
            int i3 = 0;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                File file = it2.next().getFile();
                RecordedFile recordedFile = this.fragment.currentRecordedFile;
                if (Intrinsics.areEqual(file, recordedFile != null ? recordedFile.getFile() : null)) {
                    i = i3;
                    break;
                }
                i3++;
            }
            MainMyMusicFragment mainMyMusicFragment5 = this.fragment;
            mainMyMusicFragment5.isUpdatingPlayback = false;
            RecordedFile recordedFile2 = mainMyMusicFragment5.currentRecordedFile;
            Intrinsics.checkNotNull(recordedFile2);
            recordedFile2.setPlay(false);
            MainMyMusicFragment mainMyMusicFragment6 = this.fragment;
            mainMyMusicFragment6.postPlayingFile(null, mainMyMusicFragment6.currentRecordedFile, false, mainMyMusicFragment6.isUpdatingPlayback, mainMyMusicFragment6.hasMultipleItems, mainMyMusicFragment6.isMusicPaused);
            // Requires the current file to be in myRecordedFilesList; an index of -1 throws.
            this.fragment.myRecordedFilesList.get(i).setPlay(false);
            MainMyMusicFragment mainMyMusicFragment7 = this.fragment;
            mainMyMusicFragment7.postRecordPlayList(mainMyMusicFragment7.myRecordedFilesList);
        }
        return Unit.INSTANCE;
    }

    public final MainMyMusicFragment fragment;
}
