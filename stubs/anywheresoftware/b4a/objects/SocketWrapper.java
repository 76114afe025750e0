// Stand-in for B4A Network library (SocketWrapper.ServerSocketWrapper): only the device's IP addresses are used.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiManager;
import anywheresoftware.b4a.BA;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        // The code never listens, so no socket is opened.
        public void Initialize(BA ba, int port, String eventName) { }

        // First non-loopback IPv4 address of the device, else 127.0.0.1.
        public String GetMyIP() throws java.net.SocketException {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) return a.getHostAddress();
            return "127.0.0.1";
        }

        // IP of the Wi-Fi connection, 127.0.0.1 when there is none.
        @SuppressWarnings("deprecation")
        public String GetMyWifiIP() {
            WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
            int ip = wm == null || wm.getConnectionInfo() == null ? 0 : wm.getConnectionInfo().getIpAddress();
            if (ip == 0) return "127.0.0.1";
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
    }
}
