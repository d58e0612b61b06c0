/*
 * Converts a Retrofit response body into an object. A Gson JsonReader is opened over the body's
 * character stream, the stored TypeAdapter reads one value, and the body is closed whatever
 * happens.
 */
package body;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a server reply body into its model with the Gson adapter (JsonConverterFactory). Kind 20 is
 * the only kind the app creates.
 */
public final class ResponseBodyConverter implements Converter<ResponseBody, Object> {
    public final Gson gson;
    public final TypeAdapter adapter;
    public final int kind;

    public ResponseBodyConverter(Gson gson, TypeAdapter adapter, int kind) {
        this.gson = gson;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        JsonReader reader = gson.newJsonReader(body.charStream());
        try {
            Object result = adapter.read(reader);
            // After the value is read, the reader must be at the end of the document; trailing
            // content such as a second value makes the conversion throw instead of being ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closing in finally releases the response even when reading or the end check throws.
            body.close();
        }
    }
}
