package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.popup.RatePopUpFragment

/**
 * Asks for a rating once a quest is met: the review quest counts played songs up to the threshold
 * that remote config sets.
 */
class RatingManager {
    @JvmField
    val quests: MutableMap<String, ReviewQuest> = mutableMapOf(
        "review_quest" to ReviewQuest(QuestCondition(RemoteConfigDefaults.reviewRequest.second.toString().toInt()))
    )

    /** Shows the rating popup, its buttons handled as the main screen's launch popup. */
    fun startRating(activity: Activity) {
        (activity as? FragmentActivity)?.let {
            RatePopUpFragment().apply { listener = (it as? MainActivity)?.ratePopUpListener }
                .show(it.supportFragmentManager, "RatePopUpFragment")
        }
    }

    /** After a rating, the quests count again from 0. */
    fun startTracking() {
        quests.values.forEach { it.count = 0 }
    }
}

/** A quest: how many times its action has happened, against its condition. */
class ReviewQuest(@JvmField val condition: QuestCondition) {
    @JvmField
    var count = 0
}

class QuestCondition(@JvmField var threshold: Int)
