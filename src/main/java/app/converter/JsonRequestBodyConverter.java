package app.converter;

import api.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import io.SinkWrapper;

import http.MediaType;
import http.ResponseBody;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import bytes.Buffer;
import bytes.ByteString;

import stream.JsonWriter;

public final class JsonRequestBodyConverter implements Converter {
  public static final MediaType mediaType = MediaType.b("application/json; charset=UTF-8");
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
      // Output is encoded as UTF-8, which matches the charset in mediaType.
      Writer writer = new OutputStreamWriter(new SinkWrapper(1, buffer), utf8);
      Gson gson = this.gson;
      // When this flag is set, the prefix line comes before the JSON in the body.
      if (gson.h)
        writer.write(")]}'\n"); 
      JsonWriter jsonWriter = new JsonWriter(writer);
      if (gson.i) {
        jsonWriter.v = "  ";
        jsonWriter.w = ": ";
      } 
      jsonWriter.z = gson.g;
      adapter.c(jsonWriter, value);
      // Closing flushes the writer chain into buffer before its bytes are taken.
      jsonWriter.close();
      ByteString byteString = buffer.w();
      return new ResponseBody(mediaType, byteString, 0);
    } catch (Throwable thrown) {
      // Any failure, checked ones included, propagates unchanged rather than wrapped.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
