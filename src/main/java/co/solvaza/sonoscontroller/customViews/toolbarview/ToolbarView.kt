/*
 * Implements a toolbar container whose child views are looked up by id once inflation finishes;
 * until then the view fields are null and the safe calls do nothing. The title is shown only when
 * hideTitle is false, and colours are resolved through context.color. Button clicks reach delegate
 * through the onClickButton listener.
 */
package co.solvaza.sonoscontroller.customViews.toolbarview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import co.solvaza.sonoscontroller.customViews.toolbar.ToolbarButton

import com.ironsource.sdk.mediation.R

import unnamed.ToolbarButtonListener
import unnamed.ToolbarDelegate
import unnamed.color

class ToolbarView : RelativeLayout {
    var backgroundView: View? = null
    var titleView: AppCompatTextView? = null
    var buttonsLayout: LinearLayout? = null
    var bottomView: View? = null
    lateinit var delegate: ToolbarDelegate
    val buttonList = ArrayList<View>()
    /**
     * Starts as true, so setTitleWithColor clears the title until setIsHideTitle(false) is called.
     */
    private var hideTitle = true
    lateinit var onClickButton: ToolbarButtonListener
    var mTitleTextColorId = R.color.white

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setTitleWithColor(title: String?, colorId: Int) {

        // While the title is hidden, the text is cleared and the method returns before colorId is
        // applied.
        if (hideTitle) {
            if (titleView != null) titleView?.text = ""
            return
        } else {
            titleView?.text = if (TextUtils.isEmpty(title)) "" else title
        }

        // The colour is set only when context.color gives a non-null result.
        context.color(colorId)?.toInt()?.let { titleView?.setTextColor(it) }
    }

    fun setIsHideTitle(hideTitle: Boolean) {
        this.hideTitle = hideTitle
        // INVISIBLE keeps the title's space in the layout, unlike GONE.
        titleView?.visibility = if (hideTitle) View.INVISIBLE else View.VISIBLE
    }

    fun setBackgroundViewColor(colorId: Int) {
        context.color(colorId)?.toInt()?.let { backgroundView?.setBackgroundColor(it) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        backgroundView = findViewById(R.id.background_view)
        titleView = findViewById(R.id.title_text)
        val backBtn: ImageView = findViewById(R.id.logoImageView)
        buttonsLayout = findViewById(R.id.buttons_layout)
        bottomView = findViewById(R.id.bottom_view)

        // Forwards each click to delegate, which has to be assigned before any button fires.
        onClickButton = object : ToolbarButtonListener {
            override fun onButtonClick(button: ToolbarButton) {
                if (delegate == null)
                    return
                delegate.onButtonClick(button)
            }
        }
    }
}
