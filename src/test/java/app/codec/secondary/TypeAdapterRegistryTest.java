package app.codec.secondary;

import static org.junit.Assert.*;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;

public class TypeAdapterRegistryTest {
    @Test
    public void convertsMapsAndJsonObjects() throws Exception {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", "x");
        item.put("n", 3.0);
        item.put("imgItems", new ArrayList<>(Collections.singletonList(Collections.singletonMap("img", "u"))));
        item.put("j", new JSONObject("{\"a\":1}"));
        Gson gson = TypeAdapterRegistry.getInstance();
        // One shared Gson instance.
        assertSame(gson, TypeAdapterRegistry.getInstance());
        String json = gson.toJson(item);
        // The JSONObject is written as its own fields, not as the object's internals.
        assertEquals("{\"name\":\"x\",\"n\":3.0,\"imgItems\":[{\"img\":\"u\"}],\"j\":{\"a\":1}}", json);
        ArrayList<HashMap<String, Object>> list = gson.fromJson("[" + json + "]",
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        // Numbers read into Object maps come back as Double, so 3 reads as 3.0.
        assertEquals(3.0, list.get(0).get("n"));
        assertEquals("u", ((Map) ((java.util.List) list.get(0).get("imgItems")).get(0)).get("img"));
        // The registry also reads JSON straight into a JSONObject.
        assertEquals(1, gson.fromJson("{\"a\":1}", JSONObject.class).getInt("a"));
    }
}
