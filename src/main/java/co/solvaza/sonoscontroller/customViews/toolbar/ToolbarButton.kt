/*
 * Implements a RelativeLayout-based toolbar button with an optional title and one icon, placed on
 * the left or the right. The four lateinit views and delegate have to be assigned before use.
 * Callers then set imgButton, titleButton and iconLeft and call updateLayout, which reads those
 * fields to set visibility, load the icon with Glide and resize the view. setEnabled dims the
 * whole button through alpha.
 */
package co.solvaza.sonoscontroller.customViews.toolbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import co.solvaza.sonoscontroller.R

import com.bumptech.glide.Glide

import unnamed.ToolbarButtonListener
import unnamed.dimen

open class ToolbarButton : RelativeLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var leftIcon: ImageView
    lateinit var rightIcon: ImageView
    lateinit var txtTitle: AppCompatTextView
    lateinit var button: Button
    /**
     * Drawable resource id for the icon. DEFAULT_VALUE (0) makes updateLayout choose the narrower
     * width when a title is shown.
     */
    var imgButton = DEFAULT_VALUE
    lateinit var delegate: ToolbarButtonListener
    var titleButton = ""
    var iconLeft = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun setTitleText(title: String) {
        txtTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        txtTitle.text = title
    }

    fun updateLayout() {
        setTitleText(titleButton)
        // Both icons are hidden first so that only the side chosen by iconLeft ends up visible,
        // even if an earlier call showed the other side.
        leftIcon.visibility = View.GONE
        rightIcon.visibility = View.GONE
        if (iconLeft) {
            Glide.with(context).load(imgButton).into(leftIcon)
            leftIcon.visibility = View.VISIBLE
        } else {
            Glide.with(context).load(imgButton).into(rightIcon)
            rightIcon.visibility = View.VISIBLE
        }

        // New params replace any the parent set, and the height wraps content. With no title the
        // width is widthToolbarButton. With a title it is heightToolbarButton, plus
        // smallHeightToolbarButton when imgButton is non-zero; for example, title "Play" with an
        // icon gives the sum of both.
        if (TextUtils.isEmpty(titleButton)) {
            val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = context.dimen(R.dimen.widthToolbarButton)
            setLayoutParams(layoutParams)
        } else if (!TextUtils.isEmpty(titleButton)) {
            val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (imgButton != 0) {
                layoutParams.width =
                    context.dimen(R.dimen.heightToolbarButton) + context.dimen(R.dimen.smallHeightToolbarButton)
            } else {
                layoutParams.width = context.dimen(R.dimen.heightToolbarButton)
            }
            setLayoutParams(layoutParams)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
        leftIcon.isEnabled = enabled
        rightIcon.isEnabled = enabled
        // A disabled button is drawn at half opacity, and its child views are disabled too.
        this.alpha = if (enabled) 1f else 0.5f
    }
}
