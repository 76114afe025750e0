// Stand-in for B4A HttpUtils2 (HttpJob class): one HTTP request; httputils2service runs it and calls the target's JobDone(job).
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    BA ba;
    Object target;
    Request request;
    byte[] response;

    // The request settings the caller may change after Download/PostString (the job is sent from the main looper afterwards).
    public static class Request {
        final String method, url;
        final byte[] body;
        String contentType;
        final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

        Request(String method, String url, byte[] body, String contentType) {
            this.method = method;
            this.url = url;
            this.body = body;
            this.contentType = contentType;
        }

        public void SetContentType(String type) { contentType = type; }

        public void SetHeader(String name, String value) { headers.put(name, value); }
    }

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this.target = target;
        _jobname = name;
        return "";
    }

    public String _download(String link) {
        submit(new Request("GET", link, null, null));
        return "";
    }

    // link + "?" (or "&" when link already has a query) + the URL-encoded key=value pairs.
    public String _download2(String link, String[] params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder(link);
        for (int i = 0; i + 1 < params.length; i += 2) {
            sb.append(i == 0 ? (link.contains("?") ? "&" : "?") : "&");
            sb.append(URLEncoder.encode(params[i], "UTF-8")).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        submit(new Request("GET", sb.toString(), null, null));
        return "";
    }

    public String _poststring(String link, String text) {
        submit(new Request("POST", link, text.getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded"));
        return "";
    }

    public Request _getrequest() { return request; }

    public String _getstring() {
        if (response == null) throw new RuntimeException("Job " + _jobname + " has no response");
        return new String(response, StandardCharsets.UTF_8);
    }

    public String _release() {
        response = null;
        return "";
    }

    private void submit(Request r) {
        request = r;
        _success = false;
        _errormessage = "";
        response = null;
        httputils2service.submitJob(this);
    }
}
