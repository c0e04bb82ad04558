/*
 * Shows a list of discovered devices in a RecyclerView, or an explanatory message when the list is
 * empty, and passes user actions to callbacks that the host assigns. onBindingCreated must run
 * before showDevices, because showDevices uses the lateinit views and adapter that
 * onBindingCreated sets. Item clicks, the close button and the "Tap here" text in the message each
 * invoke one of the internal function properties, which default to objects that do nothing.
 */
package co.solvaza.sonoscontroller.views.main.listdevicesdialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.base.BaseFragment
import co.solvaza.sonoscontroller.objects.PatternEditableBuilder
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import java.util.regex.Pattern
import unnamed.DevicesAdapter

class ListDevicesFragment : BaseFragment<ViewDataBinding>() {
    private lateinit var listDevicesView: RecyclerView
    private lateinit var closeBtn: AppCompatImageButton
    private lateinit var noDeviceTxt: AppCompatTextView

    private lateinit var adapter: DevicesAdapter

    /**
     * Holds the last non-empty list given to showDevices and starts empty, so the adapter is
     * created with no items.
     */
    private var devices: List<ConnectableDevice> = ArrayList()


    /**
     * The host assigns these callbacks, and any left unassigned keep their no-op default, so the
     * matching click does nothing.
     */
    internal var onDeviceClick: (device: ConnectableDevice) -> Unit = NoOpDeviceAction
    internal var onConnectedDeviceClick: () -> Unit = NoOpConnectedAction
    internal var onCancel: () -> Unit = NoOpAction
    internal var onInstallClick: () -> Unit = NoOpInstallAction


    private object NoOpDeviceAction : (ConnectableDevice) -> Unit {
        override fun invoke(device: ConnectableDevice) {}
    }

    /**
     * An empty list only swaps visibility, so devices and the adapter keep the previous list
     * hidden behind the message.
     */
    internal fun showDevices(listDevices: List<ConnectableDevice>) {
        if (listDevices.isEmpty()) {
            listDevicesView.visibility = View.GONE
            noDeviceTxt.visibility = View.VISIBLE
        } else {
            listDevicesView.visibility = View.VISIBLE
            noDeviceTxt.visibility = View.GONE

            devices = listDevices
            adapter.setDevices(devices)
        }
    }

    private object NoOpConnectedAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpInstallAction : () -> Unit {
        override fun invoke() {}
    }

    override fun getLayoutId(): Int = R.layout.fragment_dialog_list_devices

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        DiscoveryManager.getInstance()
        // Views are looked up through view, so the fragment's view must already exist when this
        // runs.
        closeBtn = view?.findViewById<View>(R.id.btnCloseListDevices) as AppCompatImageButton
        noDeviceTxt = view?.findViewById<View>(R.id.txtNoDevice) as AppCompatTextView
        listDevicesView = view?.findViewById<View>(R.id.listDevices) as RecyclerView
        adapter = DevicesAdapter(requireContext(), devices)
        adapter.attach(listDevicesView)

        // A connected device is not reconnected; the item's position is not needed
        adapter.onItemClick = { _, device ->
            if (device.isConnected) {
                onConnectedDeviceClick()
            } else {
                onDeviceClick(device)
            }
        }

        closeBtn.setOnClickListener { onCancel() }

        noDeviceTxt.text =
            "Please make sure that your Sonos speaker and Phone are connected to the same Wifi Network.\nIf you have not set up your Sonos, please Tap here to install Sonos app to set up."
        // The pattern is matched against the message text set just above, so that text must keep
        // the words "Tap here" for onInstallClick to be reachable.
        val patternEditableBuilder = PatternEditableBuilder()
            .addPattern(Pattern.compile("Tap here"), Color.BLUE) {
                onInstallClick()
            }

        patternEditableBuilder.into(noDeviceTxt)
    }
}
