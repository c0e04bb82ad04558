/*
 * Fills item_device rows through RecyclerViewAdapter. createViewHolder wraps each row in a
 * DeviceViewHolder, and bind writes its texts and click handler. attach and setDevices only pass
 * on to the base class, and callers set onItemClick to receive taps.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.R
import com.connectsdk.device.ConnectableDevice

/** The speakers of the device list, one row each (name and model); a tap hands on the row's device. */
class DevicesAdapter(val context: Context, devices: List<ConnectableDevice>) :
    RecyclerViewAdapter<ConnectableDevice>(devices) {

    /**
     * The no-op default means a tap before a handler is set does nothing.
     */
    var onItemClick: (Int, ConnectableDevice) -> Unit = { _, _ -> }

    fun attach(recyclerView: RecyclerView) = setupRecyclerView(recyclerView)

    fun setDevices(devices: List<ConnectableDevice>) = setItems(devices)

    override fun bind(holder: BaseViewHolder, position: Int, item: ConnectableDevice) {
        val deviceHolder = holder as DeviceViewHolder
        // A device with no friendly name shows its IP address instead.
        deviceHolder.nameText.text = item.friendlyName ?: item.ipAddress
        // A connected device reads, for example, "Model · Connected". A missing model name becomes
        // an empty string.
        deviceHolder.modelText.text = if (item.isConnected) "${item.modelName ?: ""} · Connected" else item.modelName ?: ""
        // The click keeps the position given at bind time, so a row moved without rebinding
        // reports its old position.
        deviceHolder.itemView.setOnClickListener { onItemClick(position, item) }
    }

    override fun createViewHolder(view: View): BaseViewHolder = DeviceViewHolder(view)

    override fun getLayoutId(): Int = R.layout.item_device

    class DeviceViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The views are found once per holder, not on every bind.
         */
        val nameText = view.findViewById<View>(R.id.deviceNameTxt) as AppCompatTextView
        val modelText = view.findViewById<View>(R.id.deviceModelTxt) as AppCompatTextView
    }
}
