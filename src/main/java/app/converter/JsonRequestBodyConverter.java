/*
 * Serializes one value into a JSON request body. Gson's JsonWriter writes through a UTF-8
 * OutputStreamWriter into an in-memory okio Buffer, and the buffered bytes become an OkHttp
 * RequestBody labelled application/json. Any failure, checked IOException included, leaves convert
 * with its own type through rethrow.
 */
package app.converter;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

import com.google.gson.stream.JsonWriter;

public final class JsonRequestBodyConverter implements Converter {
  public static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
  public static final java.nio.charset.Charset utf8 = Charset.forName("UTF-8");
  
  public final Gson gson;
  public final TypeAdapter adapter;
  
  public JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }
  
  @Override
  public final Object convert(Object value) {
    try {
      Buffer buffer = new Buffer();
      Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, value);
      // Closing flushes the characters still held by the OutputStreamWriter into the Buffer;
      // reading the bytes before this could drop the tail of the JSON.
      jsonWriter.close();
      ByteString byteString = buffer.readByteString();
      return RequestBody.create(mediaType, byteString);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so it never fails and the original throwable propagates unchanged; the
    // RuntimeException return type exists only so callers can write "throw rethrow(...)" and the
    // compiler treats the branch as ending.
    throw (T) thrown;
  }
}
