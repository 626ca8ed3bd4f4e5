// Stand-in for the bundled JSON library's scalar adapters (not served under this name): kind picks the value type and gson's own adapter does the reading and writing.
package adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BasicTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    /** 1 BigDecimal, 2 boolean, 3 double, 4 float, 5 int, 6 long, 7 String. */
    public BasicTypeAdapter(int kind) {
        switch (kind) {
            case 1: delegate = TypeAdapters.BIG_DECIMAL; break;
            case 2: delegate = TypeAdapters.BOOLEAN; break;
            case 3: delegate = TypeAdapters.DOUBLE; break;
            case 4: delegate = TypeAdapters.FLOAT; break;
            case 5: delegate = TypeAdapters.INTEGER; break;
            case 6: delegate = TypeAdapters.LONG; break;
            case 7: delegate = TypeAdapters.STRING; break;
            default: throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
