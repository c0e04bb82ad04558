/*
 * Builds the settings list and acts on taps by list position. createItems returns five fixed
 * entries, then adds a sixth consent entry only when the User Messaging Platform reports that
 * privacy options are required. onItemClicked picks its action by index, so the order of items
 * must match the when branches, and index 5 can only be reached when the consent entry was added.
 */
package co.solvaza.sonoscontroller.views.settings

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import co.solvaza.sonoscontroller.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AppHelper
import unnamed.PrivacyFormCallback
import unnamed.SettingItem

@AndroidEntryPoint
class SettingsTabFragment : Hilt_SettingsTabFragment() {

    /**
     * Injected by Hilt; its context is used for the consent lookup, and it is handed to the
     * privacy form callback.
     */
    @Inject
    lateinit var adsManager: AdsManager

    override fun getItemLayoutId(): Int {
        return R.layout.fragment_setting_tab
    }

    override fun createItems(): ArrayList<SettingItem> {
        val items = arrayListOf(
            SettingItem(R.drawable.ic_subscribe_new, getString(R.string.manage_subs)) ,
            SettingItem(R.mipmap.faq, "FAQs"),
            SettingItem(R.mipmap.gone, "Other apps"),
            SettingItem(R.mipmap.email, "Email us"),
            SettingItem(R.mipmap.share, "Share this app") ,
        )

        // The status is read each time the list is built, so the consent entry follows the current
        // requirement status.
        val consentInformation = UserMessagingPlatform.getConsentInformation(adsManager.context)
        if (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            val privacyText = getString(R.string.item_setting_manage_gdpr)
            items.add(SettingItem(R.drawable.ic_ad_consent, privacyText))
        }
        return items
    }

    /**
     * index is the position in the list from createItems; an index with no branch does nothing.
     */
    override fun onItemClicked(index: Int, item: SettingItem) {
        when (index) {
            0 -> {
                // Does nothing when the fragment has no activity.
                activity?.let {
                    try {
                        it.startActivity(
                            Intent(
                                it, ManageSubscriptionsActivity::class.java
                            ))
                    } catch (ex: Exception) {
                        // A failure to start the subscriptions screen is logged instead of
                        // crashing.
                        AppHelper.logException(ex)
                    }
                }
            }

            1 -> {
                AppHelper.openUrl(requireContext(), "https://app-support.example/sonos-controller-faqs/", "Open FAQs URL")
            }

            2 -> {
                startActivity(
                    createDeveloperPageIntent()
                )
            }

            3 -> {
                startActivity(
                    createEmailIntent()
                )
            }

            4 -> {
                // The shared text is a store link built from this app's package name;
                // requireActivity throws if the fragment is detached.
                ShareCompat.IntentBuilder.from(requireActivity()).setType("text/plain")
                    .setChooserTitle("Sonos Controller")
                    .setText("http://play.google.com/store/apps/details?id=" + requireContext().packageName)
                    .startChooser()
            }

            5 -> {
                activity?.let {
                    UserMessagingPlatform.showPrivacyOptionsForm(
                        it,
                        PrivacyFormCallback(
                            type = 0,
                            adsManager = adsManager, activity = it,
                            onReset = {
                                adsManager.adsEnabled = true
                            }
                        )
                    )
                }
            }
        }
    }

    private fun createDeveloperPageIntent(): Intent {
        val storeUrl = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
        return intent
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** A mail to the address, as "Email us" sends one (the sorry popup's support address too). */
        fun createEmailIntent(address: String = "support@app-support.example"): Intent {
            val mailUri = "mailto:$address"
            val intent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse(mailUri))
            // ACTION_SENDTO with a mailto URI offers only mail handlers, and
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the chooser.
            return Intent.createChooser(intent, "Send mail...").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
