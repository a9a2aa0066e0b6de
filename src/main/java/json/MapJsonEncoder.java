package json;

import org.json.JSONObject;

import java.util.Map;

/**
 * Writes a map (with nested maps and lists) as JSON text.
 */
public final class MapJsonEncoder {

    private MapJsonEncoder() {
    }

    public static String encode(Map<?, ?> map) {
        return new JSONObject(map).toString();
    }
}
