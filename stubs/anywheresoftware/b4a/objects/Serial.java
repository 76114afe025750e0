// Stand-in for B4A Serial library (Bluetooth): paired devices from Android's BluetoothAdapter.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Serial {
    private String eventName;

    public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }

    public boolean IsInitialized() { return eventName != null; }

    // name -> MAC address; empty when the device has no Bluetooth adapter.
    public Map GetPairedDevices() {
        Map m = new Map();
        m.Initialize();
        BluetoothManager bm = (BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter a = bm == null ? null : bm.getAdapter();
        if (a != null)
            for (BluetoothDevice d : a.getBondedDevices()) m.Put(d.getName(), d.getAddress());
        return m;
    }
}
