/*
 * Performs one HTTPS GET. execute() merges the query map into the URL, sends the headers collected
 * by addHeader, reads the whole body as UTF-8 and returns it with the status code. The query map
 * is stored as given and is read only when execute() runs.
 */
package app.network;

import com.google.firebase.crashlytics.internal.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
    private final String url;
    private final Map<String, String> queryParams;
    /**
     * Filled by addHeader. Since this is a HashMap, a repeated key keeps only its last value.
     */
    private final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    /**
     * Joins the pairs as key=value with "&" between them, in the map's iteration order. Only the
     * values are URL-encoded, and a null value becomes empty. For example, a="x y" and b=null give
     * "a=x+y&b=". An empty map gives "".
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }

        Map.Entry<String, String> first = iterator.next();
        query.append(first.getKey()).append("=").append(first.getValue() != null ? URLEncoder.encode(first.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            query.append("&").append(param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }

        return query.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty()) return url;

        if (url.contains("?")) {
            return url + (url.endsWith("&") ? query : "&" + query);
        } else {
            return url + "?" + query;
        }
    }

    /**
     * Reads 8192-char chunks until read() returns -1, so an empty stream yields "". The caller
     * closes the stream.
     */
    private String readStream(java.io.InputStream is) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        char[] charBuffer = new char[1024 * 8];
        StringBuilder builder = new StringBuilder();
        int length;
        while ((length = reader.read(charBuffer)) != -1) {
            builder.append(charBuffer, 0, length);
        }
        return builder.toString();
    }

    public HttpResponse execute() throws IOException {
        String urlWithQuery = appendQuery(url, queryParams);
        Logger.getLogger().i("GET Request URL: " + urlWithQuery);

        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String responseBody = null;
        int responseCode;

        try {
            URL httpUrl = new URL(urlWithQuery);
            // The URL must use https. A connection for any other scheme fails this cast with a
            // ClassCastException.
            connection = (HttpsURLConnection) httpUrl.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();
            responseCode = connection.getResponseCode();
            // For status codes 400 and above, getInputStream throws an IOException, so those
            // responses leave as exceptions rather than as an HttpResponse.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                responseBody = readStream(inputStream);
            }
        } finally {
            // Runs even when a step above throws, so the stream and connection are released before
            // the exception propagates.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return new HttpResponse(responseCode, responseBody);
    }

    /**
     * Returns this so calls can be chained. Only headers added before execute() are sent.
     */
    public HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
