package perf.trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Contract for string attributes on a trace; keys and values must be non-null.
 */
public interface TraceAttributes {
	/**
	 * Caps custom attributes per trace at five; name and value lengths are capped separately
	 * below.
	 */
	int MAX_TRACE_CUSTOM_ATTRIBUTES = 5;

	// Maximum length of a Trace's name.
	int MAX_TRACE_NAME_LENGTH = 100;

	// Maximum length of an attribute's name that can be set on a Trace.
	int MAX_ATTRIBUTE_KEY_LENGTH = 40;

	// Maximum length of an attribute's value that can be set on a Trace.
	int MAX_ATTRIBUTE_VALUE_LENGTH = 100;

	/**
	 * Returns the currently existing attributes.
	 */
	@NonNull Map<String, String> getAttributes();

	/**
	 * Returns the String value for the specified attribute.
	 *
	 * @param key name of the attribute whose value is to be returned.
	 * @return String value for the specified attribute, or null when none exists.
	 */
	@Nullable String getAttribute(@NonNull String key);

	/**
	 * Sets a String value for a specified attribute.
	 *
	 * @param key attribute name.
	 * @param value of attribute.
	 */
	void putAttribute(@NonNull String key, @NonNull String value);

	/**
	 * Removes an attribute.
	 *
	 * @param key attribute name.
	 */
	void removeAttribute(@NonNull String key);
}
