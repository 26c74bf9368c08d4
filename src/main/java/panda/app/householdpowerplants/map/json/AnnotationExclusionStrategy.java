/*
 * Gson exclusion strategy that skips every field annotated with ExcludeField and skips no class by
 * type.
 */
package panda.app.householdpowerplants.map.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * 作为Gson的过滤器, 带有ExcludeField注解的域不参与序列化或逆序列化
 * 
 */
public class AnnotationExclusionStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return f.getAnnotation(ExcludeField.class) != null;
	}

}
