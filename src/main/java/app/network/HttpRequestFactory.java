/*
 * Wraps the HttpRequest constructor so requests come from an injectable instance.
 */
package app.network;

import java.util.Map;

public class HttpRequestFactory {

    public HttpRequest create(String url, Map<String, String> queryParams) {
        return new HttpRequest(url, queryParams);
    }
}
