package unnamed;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;

/**
 * Holds the speaker the user connected to, under the several names its callers use (connectedDevice,
 * device, currentDevice, selectedDevice), and hands out its player and its controls.
 */
public class DeviceManager
{
    public ConnectableDevice currentDevice;

    public ConnectableDevice getConnectedDevice() {
        return currentDevice;
    }

    public void setConnectedDevice(ConnectableDevice device) {
        currentDevice = device;
    }

    public ConnectableDevice getDevice() {
        return currentDevice;
    }

    public ConnectableDevice getSelectedDevice() {
        return currentDevice;
    }

    public MediaPlayer getMediaPlayer() {
        return currentDevice == null ? null : currentDevice.getCapability(MediaPlayer.class);
    }

    public MediaControl getMediaControl() {
        return currentDevice == null ? null : currentDevice.getCapability(MediaControl.class);
    }
}
