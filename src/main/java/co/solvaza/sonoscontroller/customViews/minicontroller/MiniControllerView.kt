/*
 * Compact playback bar: onFinishInflate binds the name, artist and three button children by id and
 * attaches click listeners, after which the setters update text, icon and dimming. The callbacks
 * start as no-ops until the host assigns them, and playing changes only through setPlaying, which
 * updates the icon but calls none of the callbacks.
 */
package co.solvaza.sonoscontroller.customViews.minicontroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.solvaza.sonoscontroller.R
import unnamed.NextClickListener
import unnamed.PlayClickListener
import unnamed.PreviousClickListener

class MiniControllerView : ConstraintLayout {
    companion object {
        private const val DEFAULT_STYLE = 0
    }

    var playing = false
        private set

    var onNext: () -> Unit = {}
    var onPlay: () -> Unit = {}
    var onPause: () -> Unit = {}
    var onPrevious: () -> Unit = {}

    /**
     * Assigned only in onFinishInflate; calling any setter before inflation completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nameTxt: AppCompatTextView
    lateinit var artistTxt: AppCompatTextView
    lateinit var nextBtn: AppCompatImageButton
    lateinit var playBtn: AppCompatImageButton
    lateinit var previousBtn: AppCompatImageButton

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setNextEnabled(enabled: Boolean) {
        // Only the alpha changes, to 1 or 0.5; this method leaves the button's enabled state and
        // click listener untouched.
        nextBtn.alpha = if (enabled) 1f else 0.5f
    }

    fun setPreviousEnabled(enabled: Boolean) {
        previousBtn.alpha = if (enabled) 1f else 0.5f
    }

    fun setTrackInfo(name: String, artist: String) {
        nameTxt.text = name
        artistTxt.text = artist
        // GONE rather than INVISIBLE, so an empty artist gives up its space in the constraint
        // layout.
        artistTxt.visibility = if(artist.isEmpty()) GONE else VISIBLE
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        playBtn.setImageDrawable(
            if (playing) context.getDrawable(R.drawable.ic_pause_black_24dp)
            else context.getDrawable(R.drawable.ic_play_arrow_black_24dp)
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each cast throws if the id is missing from the inflated layout or the child is of
        // another type.
        nameTxt = findViewById<View>(R.id.nameText) as AppCompatTextView
        artistTxt = findViewById<View>(R.id.artist_text) as AppCompatTextView
        nextBtn = findViewById<View>(R.id.nextButton) as AppCompatImageButton
        playBtn = findViewById<View>(R.id.pausePlay) as AppCompatImageButton
        previousBtn = findViewById<View>(R.id.previousButton) as AppCompatImageButton

        nextBtn.setOnClickListener(NextClickListener(this, 0))
        playBtn.setOnClickListener(PlayClickListener(this, 0))
        previousBtn.setOnClickListener(PreviousClickListener(this, 0))
    }
}
