/*
 * Builds a Gson instance for each call and parses JSON into the type of the given TypeToken. A
 * null or blank string, or a null token, returns null at once. The date adapter is always
 * registered, the caller's strategies and adapters are added, and ExcludeField fields are skipped
 * in both directions. Parse failures print a stack trace and return null, so callers cannot tell
 * bad JSON from missing JSON.
 */
package panda.app.householdpowerplants.map.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public abstract class GsonHelper {

	public static <T> T fromJson(String json, TypeToken<T> typeToken,
			ExclusionStrategy... strategies) {
		// Same as the overload below with no extra type adapters.
		return fromJson(json, typeToken, null, strategies);
	}

	@SuppressWarnings({"unchecked"})
	public static <T> T fromJson(String json, TypeToken<T> typeToken,
			JsonTypeAdapter[] typeAdapters, ExclusionStrategy... strategies) {
		T t = null;
		if (json == null || json.trim().length() == 0 || typeToken == null) {
			return t;
		}

		GsonBuilder gb = new GsonBuilder();
		gb.registerTypeAdapter(JsonTypeAdapter.dateAdapter.entityType,
				JsonTypeAdapter.dateAdapter);
		gb.setExclusionStrategies(strategies);
		gb.addSerializationExclusionStrategy(new AnnotationExclusionStrategy());
		gb.addDeserializationExclusionStrategy(new AnnotationExclusionStrategy());
		if (typeAdapters != null && typeAdapters.length > 0) {
			for (JsonTypeAdapter typeAdapter : typeAdapters) {
				gb.registerTypeAdapter(typeAdapter.entityType, typeAdapter);
			}
		}
		Gson gson = gb.create();
		Type type = typeToken.getType();
		try {
			t = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
}
