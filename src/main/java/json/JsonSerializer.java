/*
 * Wraps one Gson instance for writing any object and for reading TipCalculator. For null or empty
 * input, Gson's fromJson returns null instead of throwing, so callers must check the result.
 */
package json;

import com.google.gson.Gson;

import calc.tip.TipCalculator;

/**
 * Writes objects as JSON and reads a TipCalculator back, through Gson. Transient fields (live,
 * computing and the formatted strings) are skipped both ways.
 */
public final class JsonSerializer {
    /**
     * One Gson instance per serializer, reused for every call made on it.
     */
    private final Gson gson = new Gson();

    public final String toJson(Object value) {
        return this.gson.toJson(value);
    }

    /**
     * Builds a new TipCalculator through its constructor and overwrites the fields present in the
     * JSON. The result is not live. Throws com.google.gson.JsonParseException on malformed text.
     */
    public final TipCalculator decode(String json) {
        return this.gson.fromJson(json, TipCalculator.class);
    }
}
