/*
 * Handles an update about what is playing on the My Music screen. It finds the matching recorded
 * file or media item in the fragment's view model by name, marks it as playing or stopped, and
 * starts or stops playback. Starting a song also tracks an event, shows an interstitial ad and
 * advances the review quest, which starts the rating flow when its count reaches the threshold.
 * The record branch runs for non-music updates that have a record and the music branch for music
 * updates that have an item; any other update does nothing.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import co.solvaza.sonoscontroller.management.MusicSongsEvent;
import co.solvaza.sonoscontroller.management.UpdatePlayingFile;
import co.solvaza.sonoscontroller.objects.MediaItem;
import co.solvaza.sonoscontroller.objects.RecordedFile;
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaybackHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MyMusicFragment fragment;

    public PlaybackHandler(final MyMusicFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final Object p1) {
        // The argument must be an UpdatePlayingFile; any other type fails the cast.
        final UpdatePlayingFile it = (UpdatePlayingFile) p1;
        // Stays -1 when no list entry has a matching name.
        int index = -1;
        // 0 = not connected, 1 = wifi, 2 = mobile network
        int connectionType = 0;
        // Recordings are matched by file name alone, so the first entry in list order with that
        // name is taken, whatever folder it is in.
        if (!it.isMusic() && it.getRecord() != null) {
            final Iterator<RecordedFile> iterator = this.fragment.getViewModel().recordedFiles.iterator();
            int position = 0;
            while (iterator.hasNext()) {
                // Intrinsics.areEqual treats two null names as equal rather than throwing.
                if (Intrinsics.areEqual(iterator.next().getFile().getName(), it.getRecord().getFile().getName())) {
                    index = position;
                    break;
                }
                position++;
            }
            if (it.isPlay()) {
                this.fragment.getViewModel().recordedFiles.get(index).setPlay(true);
                MyMusicFragment.playRecordedFile(this.fragment, it.getRecord().getFile());
            }
            else {
                this.fragment.getViewModel().recordedFiles.get(index).setPlay(false);
                // Stopping goes through the view model, not through the fragment.
                this.fragment.getViewModel().stopPlayback();
            }
        }
        else if (it.isMusic() && it.getMusic() != null) {
            final Iterator<MediaItem> iterator = this.fragment.getViewModel().mediaItems.iterator();
            int position = 0;
            while (iterator.hasNext()) {
                // Media items are matched by name the same way, taking the first match.
                if (Intrinsics.areEqual(iterator.next().getName(), it.getMusic().getName())) {
                    index = position;
                    break;
                }
                position++;
            }
            if (it.isPlay()) {
                // The tracker and the rating manager are late-set fields; if either is still null,
                // the uninitialized-property exception is thrown and nothing after it runs, so no
                // item is flagged and no song plays.
                final AnalyticsHelper eventTrackingManager = this.fragment.eventTrackingManager;
                if (eventTrackingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                    throw null;
                }
                eventTrackingManager.track(new MusicSongsEvent());
                final AdsManager adsManager = this.fragment.getAdsManager();
                final FragmentActivity requireActivity = this.fragment.requireActivity();
                // The ad is requested with the placement name "songPlay" before the rating step
                // and before the song starts.
                adsManager.showInterstitial(requireActivity, "songPlay", false, null, java.util.Collections.emptyMap(), null);
                final MyMusicFragment fragment = this.fragment;
                final RatingManager ratingManager = fragment.ratingManager;
                if (ratingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingManager");
                    throw null;
                }
                final FragmentActivity activity = fragment.requireActivity();
                final String packageName = this.fragment.requireActivity().getPackageName();
                // A missing "review_quest" entry skips the rating step, but the song still plays.
                final ReviewQuest quest = ratingManager.quests.get("review_quest");
                if (quest != null) {
                    final int count = quest.count;
                    // With threshold 3 and a count starting at 0, the count goes 1, 2, 3, 4 and
                    // then stays at 4. The rating starts only on the call that lands exactly on 3.
                    if (count <= quest.condition.threshold) {
                        quest.count = count + 1;
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Rating review_quest: ");
                        sb.append(quest.count);
                        sb.append('/');
                        sb.append(quest.condition.threshold);
                        AppHelper.log(sb.toString(), null, 1);
                        if (quest.count == quest.condition.threshold) {
                            AppHelper.log("Start rating: review_quest", null, 1);
                            ratingManager.startRating(activity);
                            // A missing connectivity service, or one of another type, leaves
                            // connectionType at 0.
                            final Object systemService = activity.getSystemService("connectivity");
                            final ConnectivityManager manager;
                            if (systemService instanceof ConnectivityManager) {
                                manager = (ConnectivityManager) systemService;
                            }
                            else {
                                manager = null;
                            }
                            if (manager != null) {
                                final NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                                if (activeNetworkInfo != null) {
                                    // Any other type leaves connectionType at 0, reported as
                                    // "Not connected".
                                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                        connectionType = 1;
                                    }
                                    else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                        connectionType = 2;
                                    }
                                }
                            }
                            // Maps the connection code to log text, so a mobile connection logs
                            // "Mobile network".
                            final String text = connectionType == 1 ? "Wifi"
                                    : connectionType == 2 ? "Mobile network"
                                    : connectionType == 0 ? "Not connected" : "";
                            // The review request has no known receiver: its work is the rating flow started above.
                            AppHelper.log("Review request: " + packageName + ", " + text, null, 1);
                        }
                    }
                }
                // The item is flagged as playing only after the tracking, ad and rating steps have
                // run.
                this.fragment.getViewModel().mediaItems.get(index).setPlay(true);
                final MediaItem music = it.getMusic();
                final Context context = this.fragment.requireContext();
                // The song's file is resolved through the fragment's context and played through
                // the same path that recordings use.
                MyMusicFragment.playRecordedFile(this.fragment, music.getMediaFile(context));
            }
            else {
                // Mirrors the recording branch: the item is flagged as stopped, then playback
                // stops.
                this.fragment.getViewModel().mediaItems.get(index).setPlay(false);
                this.fragment.getViewModel().stopPlayback();
            }
        }
        return Unit.INSTANCE;
    }
}
