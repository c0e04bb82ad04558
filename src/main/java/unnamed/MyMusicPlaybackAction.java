/*
 * Steps playback back one item, in the music list or the recordings list depending on the
 * fragment's mode. Nothing happens unless the fragment reports a previous item. A non-premium user
 * casting music to a device, with the daily quota used up, gets the limit dialog instead.
 * Otherwise the current item is found by name and the nearest earlier item marked as added becomes
 * current. All play flags are then cleared except the new one, and the fragment posts the new
 * playing state and the whole list.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import co.solvaza.sonoscontroller.management.MusicPlayEvent;
import co.solvaza.sonoscontroller.objects.MediaItem;
import co.solvaza.sonoscontroller.objects.RecordedFile;
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyMusicPlaybackAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainMyMusicFragment fragment;

    public MyMusicPlaybackAction(MainMyMusicFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // hasPrevious gates the whole action; when it is false, only Unit is returned.
        if (fragment.hasPrevious) {
            // The limit dialog needs all four conditions at once: music mode, not premium, a
            // current device set, and the quota key refused. Recordings are never limited here.
            if (fragment.isMusicMode && !fragment.getAppManager().isPremium() && fragment.getDeviceManager().currentDevice != null && !fragment.getQuotaManager().isAllowed("daily_limit_music_cast")) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.requireContext()");
                LimitDialogs.INSTANCE.show(fragment.requireActivity(), fragment.getEventTrackingManager(), MediaType.Music, false);
            } else {
                boolean isMusicMode = fragment.isMusicMode;
                // Stays -1 when no entry's name matches the current one.
                int currentIndex = -1;
                if (isMusicMode && fragment.currentMediaItem != null) {
                    // Only the music branch tracks a play event; the recordings branch does not.
                    fragment.getEventTrackingManager().track(new MusicPlayEvent());
                    fragment.isPlaying = true;
                    ArrayList<MediaItem> musicList = fragment.myMusicList;
                    Iterator<MediaItem> musicIterator = musicList.iterator();
                    int position = 0;
                    // Locate the item that is currently playing
                    while (musicIterator.hasNext()) {
                        String name = musicIterator.next().getName();
                        MediaItem music = fragment.currentMediaItem;
                        Intrinsics.checkNotNull(music);
                        // Matching is by name, so the first entry with the same name counts as
                        // current even if it is a different object.
                        if (Intrinsics.areEqual(name, music.getName())) {
                            currentIndex = position;
                            break;
                        }
                        position++;
                    }
                    // Example: with A(added), B, C(added), D and D current, the index is 3, the
                    // preceding items are A, B, C, the added ones are A and C, and C becomes
                    // current.
                    Iterable precedingItems = musicList.subList(0, currentIndex);
                    Intrinsics.checkNotNullExpressionValue(precedingItems, "myMusicList.subList(\n   \u2026t.name == music!!.name })");
                    ArrayList addedItems = new ArrayList<>();
                    for (Object element : precedingItems) {
                        if (((MediaItem) element).isAdded()) {
                            addedItems.add(element);
                        }
                    }
                    // When no earlier item is added, for example when the current item is first,
                    // playback wraps to the last item of the list whether or not that item is
                    // added.
                    fragment.currentMediaItem = (MediaItem) (addedItems.isEmpty() ? CollectionsKt.last(fragment.myMusicList) : addedItems.get(addedItems.size() - 1));
                    // indexOf compares with equals; if the chosen item is not found, the result is
                    // -1 and the bounds check skips the whole update.
                    int index = CollectionsKt.indexOf(fragment.myMusicList, fragment.currentMediaItem);
                    if (index >= 0 && index < fragment.myMusicList.size()) {
                        Iterable musicItems = fragment.myMusicList;
                        // Every flag is cleared first, so only the chosen entry ends up marked as
                        // playing.
                        for (MediaItem item : (Iterable<MediaItem>) musicItems) {
                            item.setPlay(false);
                        }
                        fragment.myMusicList.get(index).setPlay(true);
                        MediaItem mediaItem = fragment.currentMediaItem;
                        Intrinsics.checkNotNull(mediaItem);
                        mediaItem.setPlay(true);
                        MediaItem currentPlayingItem = fragment.currentMediaItem;
                        boolean isPlaying = fragment.isPlaying;
                        Intrinsics.checkNotNull(currentPlayingItem);
                        // Next and previous availability are computed against the new current
                        // item, so the posted state matches the step just taken.
                        boolean hasNext = fragment.hasNextMusic(fragment.myMusicList, currentPlayingItem);
                        MediaItem mediaItem2 = fragment.currentMediaItem;
                        Intrinsics.checkNotNull(mediaItem2);
                        // true marks the posted file as music; the recordings branch passes null
                        // for the media item and false here.
                        fragment.postPlayingFile(currentPlayingItem, null, true, isPlaying, hasNext, fragment.hasPreviousMusic(fragment.myMusicList, mediaItem2));
                        fragment.postMusicPlayList(fragment.myMusicList);
                    }
                } else if (!isMusicMode && fragment.currentRecordedFile != null) {
                    fragment.isPlaying = true;
                    ArrayList<RecordedFile> recordList = fragment.myRecordedFilesList;
                    Iterator<RecordedFile> recordIterator = recordList.iterator();
                    int position = 0;
                    // Locate the recording that is currently playing
                    while (recordIterator.hasNext()) {
                        String name = recordIterator.next().getFile().getName();
                        RecordedFile record = fragment.currentRecordedFile;
                        Intrinsics.checkNotNull(record);
                        if (Intrinsics.areEqual(name, record.getFile().getName())) {
                            currentIndex = position;
                            break;
                        }
                        position++;
                    }
                    Iterable precedingFiles = recordList.subList(0, currentIndex);
                    Intrinsics.checkNotNullExpressionValue(precedingFiles, "myRecordedFilesList.subL\u2026 == record!!.file.name })");
                    ArrayList addedFiles = new ArrayList<>();
                    for (Object element : precedingFiles) {
                        if (((RecordedFile) element).isAdded()) {
                            addedFiles.add(element);
                        }
                    }
                    // Same wrap rule: with no added recording before the current one, the last
                    // recording in the list becomes current.
                    fragment.currentRecordedFile = (RecordedFile) (addedFiles.isEmpty() ? CollectionsKt.last(fragment.myRecordedFilesList) : addedFiles.get(addedFiles.size() - 1));
                    int index = CollectionsKt.indexOf(fragment.myRecordedFilesList, fragment.currentRecordedFile);
                    if (index >= 0 && index < fragment.myRecordedFilesList.size()) {
                        Iterable recordItems = fragment.myRecordedFilesList;
                        for (RecordedFile file : (Iterable<RecordedFile>) recordItems) {
                            file.setPlay(false);
                        }
                        fragment.myRecordedFilesList.get(index).setPlay(true);
                        RecordedFile recordedFile = fragment.currentRecordedFile;
                        Intrinsics.checkNotNull(recordedFile);
                        recordedFile.setPlay(true);
                        RecordedFile currentPlayingFile = fragment.currentRecordedFile;
                        boolean isPlaying = fragment.isPlaying;
                        Intrinsics.checkNotNull(currentPlayingFile);
                        boolean hasNext = fragment.hasNextRecord(fragment.myRecordedFilesList, currentPlayingFile);
                        RecordedFile recordedFile3 = fragment.currentRecordedFile;
                        Intrinsics.checkNotNull(recordedFile3);
                        // The music argument is null and the flag is false, so the fragment treats
                        // this as a recording.
                        fragment.postPlayingFile(null, currentPlayingFile, false, isPlaying, hasNext, fragment.hasPreviousRecord(fragment.myRecordedFilesList, recordedFile3));
                        fragment.postRecordPlayList(fragment.myRecordedFilesList);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
