// Stand-in for B4A HttpUtils2 (HttpUtils2Service): runs httpjob requests with HttpURLConnection off the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
    private static final ExecutorService pool = Executors.newFixedThreadPool(4);

    // Sent from the main looper, so request settings made right after Download/PostString apply. On completion
    // the job's fields are set and JobDone(job) is called on the job's target, on the main looper.
    static void submitJob(final httpjob job) {
        final httpjob.Request r = job.request;
        BA.handler.post(new Runnable() {
            public void run() {
                pool.submit(new Runnable() {
                    public void run() { execute(job, r); }
                });
            }
        });
    }

    private static void execute(final httpjob job, httpjob.Request r) {
        byte[] body = null;
        String error = "";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
            c.setConnectTimeout(30000);
            c.setReadTimeout(30000);
            c.setRequestMethod(r.method);
            for (Map.Entry<String, String> h : r.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (r.body != null) {
                if (r.contentType != null) c.setRequestProperty("Content-Type", r.contentType);
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) { out.write(r.body); }
            }
            int code = c.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            byte[] data = readAll(ok ? c.getInputStream() : c.getErrorStream());
            c.disconnect();
            if (ok) body = data;
            else error = data.length > 0 ? new String(data, "UTF-8") : "HTTP " + code + " " + c.getResponseMessage();
        } catch (Exception e) {
            error = e.toString();
        }
        final byte[] b = body;
        final String err = error;
        BA.handler.post(new Runnable() {
            public void run() {
                job.response = b;
                job._success = b != null;
                job._errormessage = err;
                callSub(job.ba, job.target, "jobdone", job);
            }
        });
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) return out.toByteArray();
        try (InputStream i = in) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // Calls sub on a B4A class instance (its BA), a module class (its static processBA) or else through ba.
    public static void callSub(BA ba, Object target, String sub, Object... args) {
        BA t = ba;
        if (target instanceof B4AClass && ((B4AClass) target).getBA() != null) t = ((B4AClass) target).getBA();
        else if (target instanceof Class) {
            try {
                t = (BA) ((Class<?>) target).getField("processBA").get(null);
            } catch (Exception e) {
                throw new RuntimeException("No processBA in " + target, e);
            }
        }
        t.raiseEvent(target, sub, args);
    }
}
