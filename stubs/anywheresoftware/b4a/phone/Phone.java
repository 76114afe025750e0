// Stand-in for B4A Phone library (device information, shell, e-mail/browser intents, vibrator, wake lock): over the Android APIs.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getModel() { return Build.MODEL; }
    public static String getProduct() { return Build.PRODUCT; }

    // Looks the setting up in Settings.Secure, then Global, then System; "" if absent.
    public String GetSettings(String name) {
        android.content.ContentResolver cr = BA.applicationContext.getContentResolver();
        String v = Settings.Secure.getString(cr, name);
        if (v == null) v = Settings.Global.getString(cr, name);
        if (v == null) v = Settings.System.getString(cr, name);
        return v == null ? "" : v;
    }

    public String GetDataState() {
        TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm == null ? TelephonyManager.DATA_DISCONNECTED : tm.getDataState()) {
            case TelephonyManager.DATA_CONNECTED: return "CONNECTED";
            case TelephonyManager.DATA_CONNECTING: return "CONNECTING";
            case TelephonyManager.DATA_SUSPENDED: return "SUSPENDED";
            default: return "DISCONNECTED";
        }
    }

    // Runs a process and waits for it; args null = the command line split on spaces. A missing program gives 127 and the message in StdErr.
    public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws InterruptedException {
        ArrayList<String> cmd = new ArrayList<String>();
        if (args == null) cmd.addAll(Arrays.asList(command.trim().split(" +")));
        else { cmd.add(command); cmd.addAll(Arrays.asList(args)); }
        try {
            Process p = new ProcessBuilder(cmd).start();
            p.getOutputStream().close();
            String out = read(p.getInputStream()), err = read(p.getErrorStream());
            int rc = p.waitFor();
            if (stdOut != null) stdOut.append(out);
            if (stdErr != null) stdErr.append(err);
            return rc;
        } catch (IOException e) {
            if (stdErr != null) stdErr.append(e.getMessage());
            return 127;
        }
    }

    private static String read(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toString("UTF-8");
    }

    public static class Email {
        public String Subject = "", Body = "";
        public List To = new List(), BCC = new List(), Attachments = new List();

        public Email() { To.Initialize(); BCC.Initialize(); Attachments.Initialize(); }

        // ACTION_SEND (ACTION_SEND_MULTIPLE for more than one attachment); attachments may be Uris, URLs or file paths.
        public Intent GetIntent() {
            ArrayList<Uri> files = new ArrayList<Uri>();
            for (int i = 0; i < Attachments.getSize(); i++) {
                Object o = Attachments.Get(i);
                String s = String.valueOf(o);
                files.add(o instanceof Uri ? (Uri) o : s.contains("://") ? Uri.parse(s) : Uri.fromFile(new java.io.File(s)));
            }
            Intent in = new Intent(files.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            in.setType("message/rfc822");
            in.putExtra(Intent.EXTRA_EMAIL, strings(To));
            in.putExtra(Intent.EXTRA_BCC, strings(BCC));
            in.putExtra(Intent.EXTRA_SUBJECT, Subject);
            in.putExtra(Intent.EXTRA_TEXT, Body);
            if (files.size() == 1) in.putExtra(Intent.EXTRA_STREAM, files.get(0));
            else if (files.size() > 1) in.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            return in;
        }

        private static String[] strings(List l) {
            String[] r = new String[l.getSize()];
            for (int i = 0; i < r.length; i++) r[i] = String.valueOf(l.Get(i));
            return r;
        }
    }

    public static class PhoneId {
        @SuppressWarnings("deprecation")
        public String GetDeviceId() {
            String id = ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
    }

    public static class PhoneVibrate {
        public void Vibrate(BA ba, long ms) {
            Vibrator v = (Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) v.vibrate(ms);
        }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock lock;

        // Keeps the CPU (and with screen=true the screen) awake; one lock per process, replaced by the next call.
        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean screen) {
            ReleaseKeepAlive();
            PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
            // With screen false this stub takes a partial lock, so the screen may turn off; B4A's
            // KeepAlive(False) keeps the screen on but dimmed.
            lock = pm.newWakeLock(screen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.PARTIAL_WAKE_LOCK, "B4A:KeepAlive");
            lock.acquire();
        }

        public static void ReleaseKeepAlive() {
            if (lock != null && lock.isHeld()) lock.release();
        }
    }
}
