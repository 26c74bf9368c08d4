/*
 * Base for Gson adapters that handle both reading and writing of one entity type. The constructor
 * records that type in entityType so that GsonHelper can register the adapter under it. The
 * built-in dateAdapter writes a Date as its epoch-millisecond number and reads such a number back.
 */
package panda.app.householdpowerplants.map.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

public abstract class JsonTypeAdapter<E> implements JsonDeserializer<E>, JsonSerializer<E> {
	/**
	 * A Java type: java.util.Date
	 */
	public static final JsonTypeAdapter<Date> dateAdapter = new JsonTypeAdapter<Date>() {
		@Override
		public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
			return deserializeDate(json, typeOfT, context);
		}

		@Override
		public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
			return serializeDate(src, typeOfSrc, context);
		}

		public JsonElement serializeDate(Date src, Type typeOfSrc, JsonSerializationContext context) {
			// Epoch milliseconds, so a Date written here and read back by deserializeDate has the
			// same time value.
			return new JsonPrimitive(src.getTime());
		}

		public Date deserializeDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
			long time = json.getAsLong();
			return new Date(time);
		}
	};

	Class<E> entityType;

	@SuppressWarnings({"unchecked"})
	public JsonTypeAdapter() {
		// For an anonymous subclass like new JsonTypeAdapter<Date>() {}, this is
		// JsonTypeAdapter<Date>, so the first type argument is Date.class. A subclass must give a
		// concrete class as that argument, or the casts below throw.
		Type superType = getClass().getGenericSuperclass();
		ParameterizedType parameterizedType = (ParameterizedType) superType;
		Type[] typeArguments = parameterizedType.getActualTypeArguments();
		Type entityClass = typeArguments[0];
		entityType = (Class<E>) entityClass;
	}

}
