// Stand-in for B4A Net library (FTPWrapper): Apache Commons Net FTPClient on a background thread, events on the main looper.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

// Event: <event>_downloadcompleted(serverPath As String, success As Boolean); LastException is set on failure.
// Tasks run one after the other on one connection, opened (and logged in) by the first task.
public class FTPWrapper {
    private String eventName, host, user, password;
    private int port;
    private boolean passive;
    private FTPClient client;
    private ExecutorService worker;

    public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        client = new FTPClient();
        client.setConnectTimeout(30000);
        client.setDefaultTimeout(30000);
        client.setDataTimeout(java.time.Duration.ofSeconds(60));
        worker = Executors.newSingleThreadExecutor();
    }

    public boolean IsInitialized() { return worker != null; }

    public void setPassiveMode(boolean b) { passive = b; }

    // The local file appears only when the download succeeded (written to a temporary file first).
    public void DownloadFile(final BA ba, final String serverPath, final boolean asciiFile, final String localDir, final String localFile) {
        final FTPClient c = client;
        final boolean pasv = passive;
        // Unlike the B4A Net library, no DownloadProgress event is raised while the file
        // transfers, and DownloadFile returns nothing. Only DownloadCompleted fires, once the task
        // ends.
        worker.submit(new Runnable() {
            public void run() {
                Exception error = null;
                File target = new File(localDir, localFile), tmp = new File(localDir, localFile + ".part");
                try {
                    connect(c, pasv);
                    c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
                    boolean ok;
                    try (OutputStream out = new FileOutputStream(tmp)) {
                        ok = c.retrieveFile(serverPath, out);
                    }
                    if (!ok) throw new IOException("Download of " + serverPath + " failed: " + c.getReplyString().trim());
                    if (!tmp.renameTo(target)) throw new IOException("Cannot write " + target);
                } catch (Exception e) {
                    tmp.delete();
                    error = e;
                }
                final Exception err = error;
                BA.handler.post(new Runnable() {
                    public void run() {
                        if (err != null) ba.setLastException(err);
                        ba.raiseEvent(FTPWrapper.this, eventName + "_downloadcompleted", serverPath, err == null);
                    }
                });
            }
        });
    }

    private void connect(FTPClient c, boolean pasv) throws IOException {
        if (!c.isConnected()) {
            c.connect(host, port);
            if (!FTPReply.isPositiveCompletion(c.getReplyCode()) || !c.login(user, password)) {
                String reply = c.getReplyString();
                c.disconnect();
                throw new IOException("FTP connection to " + host + " refused: " + (reply == null ? "" : reply.trim()));
            }
        }
        if (pasv) c.enterLocalPassiveMode();
        else c.enterLocalActiveMode();
    }

    // Closes the connection after the queued tasks finish; the object is no longer initialized.
    public void Close() {
        if (worker == null) return;
        final FTPClient c = client;
        worker.submit(new Runnable() {
            public void run() {
                try {
                    if (c.isConnected()) { c.logout(); c.disconnect(); }
                } catch (IOException e) {
                    BA.LogInfo("FTP close: " + e);
                }
            }
        });
        worker.shutdown();
        worker = null;
        client = null;
    }
}
