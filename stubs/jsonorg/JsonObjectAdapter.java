// Stand-in for the bundled JSON library's org.json adapter (not served under this name): writes a JSONObject as its JSON text and reads JSON text back into one.
package jsonorg;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public final class JsonObjectAdapter extends TypeAdapter<JSONObject> {
    @Override
    public void write(JsonWriter out, JSONObject value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.jsonValue(value.toString());
        }
    }

    @Override
    public JSONObject read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return new JSONObject(JsonParser.parseReader(in).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
