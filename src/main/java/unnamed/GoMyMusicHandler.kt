/*
 * Handles GoMyMusic for MyMusicFragment. It rebuilds the view model's song list from a media store
 * query, then navigates to the music view, passing each song as Gson JSON, and shows the back
 * button.
 */
package unnamed

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.findNavController
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.management.GoMyMusic
import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/**
 * Opens the list of the phone's songs: reads them from the media store (a song already known keeps
 * its added and playing flags) and passes them as "listMusic", one MediaItem JSON each.
 */
class GoMyMusicHandler(private val fragment: MyMusicFragment) : (GoMyMusic) -> Unit {
    override fun invoke(event: GoMyMusic) {
        val viewModel = fragment.viewModel
        // Indexes the current items by path so a rescanned song can inherit their flags; if two
        // items share a path, the last one wins.
        val known = viewModel.mediaItems.associateBy { it.path }
        val songs = ArrayList<MediaItem>()
        // The column order here sets the cursor indices 0 to 5 read below.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST
        )
        // Returns only rows whose IS_MUSIC is not 0, sorted by title; a null cursor leaves the
        // list empty.
        fragment.requireContext().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Audio.Media.IS_MUSIC + " != ?",
            arrayOf("0"),
            MediaStore.Audio.Media.TITLE + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows with a null path are skipped, since the path is the key for looking up
                // known flags.
                val path = cursor.getString(3) ?: continue
                val song = MediaItem(
                    id = cursor.getInt(0),
                    albumName = cursor.getString(1) ?: "",
                    name = cursor.getString(2) ?: "",
                    path = path,
                    videoDuration = cursor.getLong(4),
                    artist = cursor.getString(5) ?: ""
                )
                known[path]?.let {
                    song.isAdded = it.isAdded
                    song.isPlay = it.isPlay
                }
                songs.add(song)
            }
        }
        // Replaces the whole list, so items no longer in the media store are dropped.
        viewModel.mediaItems = songs

        val gson = AppHelper.getGsonInstance()
        val arguments = Bundle()
        arguments.putStringArrayList("listMusic", ArrayList(songs.map { gson.toJson(it) }))
        fragment.navHostFragment.findNavController().navigate(R.id.action_mainMusicView_to_myMusicView, arguments)
        fragment.backBtn.visibility = View.VISIBLE
    }
}
