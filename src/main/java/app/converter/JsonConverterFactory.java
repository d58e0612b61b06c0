/*
 * Plugs Gson into Retrofit by asking the shared Gson for a TypeAdapter matching each request or
 * response type and wrapping it in a converter: JsonRequestBodyConverter for outgoing bodies,
 * ResponseBodyConverter for incoming ones. The constructor rejects null, so both factory methods
 * use the field without checks.
 */
package app.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import body.ResponseBodyConverter;

import com.google.gson.reflect.TypeToken;

public final class JsonConverterFactory extends Converter.Factory {
  public final Gson gson;
  public JsonConverterFactory(Gson gson) {
    if (gson == null) throw new NullPointerException("gson == null"); 
    this.gson = gson;
  }
  
  @Override
  public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // TypeToken.get keeps generic arguments, so a type such as List<Foo> gets an adapter that
    // knows its element type.
    TypeToken typeToken = TypeToken.get(type);
    Gson gson = this.gson;
    TypeAdapter adapter = gson.getAdapter(typeToken);
    return new JsonRequestBodyConverter(gson, adapter);
  }
  
  @Override
  public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    TypeToken typeToken = TypeToken.get(type);
    Gson gson = this.gson;
    TypeAdapter adapter = gson.getAdapter(typeToken);
    return new ResponseBodyConverter(gson, adapter, 20);
  }
}
