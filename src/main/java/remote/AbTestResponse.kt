package remote

import com.google.gson.annotations.SerializedName

/**
 * Body of the A/B test configurations request: under "data", the list of tests, each a map that
 * holds its "key" and the test's values.
 */
class AbTestResponse(
    @SerializedName("data") val data: Data?,
) {
    class Data(
        @SerializedName("ab_tests") val abTests: List<Map<String, Any?>>?,
    )
}
