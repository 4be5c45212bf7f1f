// Stand-in for the Places SDK: searches and looks up places on the local API stand-in (OkHttp, served),
// off the main thread, as Tasks.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Unlike the Places SDK, which queries Google's servers, this client POSTs to the URL in the
 * system property localapi.url and fails with status 9011 when that property is unset; it sends
 * only the query or the place id, and fetchPlace fills all four fields whatever the request asked
 * for.
 */
public class PlacesClient {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "places-standin");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient http = new OkHttpClient();

    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return run(() -> {
            JsonObject body = call("/maps/api/place/autocomplete/json", "input", request.getQuery());
            List<AutocompletePrediction> out = new ArrayList<>();
            JsonElement list = body.get("predictions");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : (JsonArray) list) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject f = p.getAsJsonObject("structured_formatting");
                    out.add(new AutocompletePrediction(p.get("place_id").getAsString(), p.get("description").getAsString(),
                            f.get("main_text").getAsString(), f.get("secondary_text").getAsString()));
                }
            }
            return new FindAutocompletePredictionsResponse(out);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return run(() -> {
            JsonObject body = call("/maps/api/place/details/json", "place_id", request.getPlaceId());
            JsonElement r = body.get("result");
            if (r == null || !r.isJsonObject()) {
                throw new ApiException(new Status(9011, "NOT_FOUND"));
            }
            JsonObject p = r.getAsJsonObject();
            JsonObject loc = p.getAsJsonObject("geometry").getAsJsonObject("location");
            return new FetchPlaceResponse(new Place(p.get("place_id").getAsString(), p.get("name").getAsString(),
                    p.get("formatted_address").getAsString(), new LatLng(loc.get("lat").getAsDouble(), loc.get("lng").getAsDouble())));
        });
    }

    private interface Work<T> {
        T run() throws Exception;
    }

    private <T> Task<T> run(Work<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        IO.execute(() -> {
            try {
                source.setResult(work.run());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private JsonObject call(String path, String name, String value) throws Exception {
        String base = System.getProperty("localapi.url");
        if (base == null || base.isEmpty()) {
            throw new ApiException(new Status(9011, "Places API is not available"));
        }
        HttpUrl url = HttpUrl.get(base + path).newBuilder().addQueryParameter(name, value).build();
        Request req = new Request.Builder().url(url).post(RequestBody.create(new byte[0], null)).build();
        try (Response resp = http.newCall(req).execute()) {
            if (!resp.isSuccessful() || resp.body() == null) {
                throw new ApiException(new Status(9012, "HTTP " + resp.code()));
            }
            return JsonParser.parseString(resp.body().string()).getAsJsonObject();
        }
    }
}
