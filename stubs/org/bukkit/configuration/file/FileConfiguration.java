// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class FileConfiguration {
	protected final Map<String, Object> root = new LinkedHashMap<>();

	/** Sets a dotted path such as "Bob.End", creating the sections on the way. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		section.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> section ? section.get(key) : null;
		}
		return value;
	}

	/** The top-level keys, in file order; the plug-in asks for no deeper ones. */
	public Set<String> getKeys(boolean deep) {
		return root.keySet();
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** Any whole number at the path, 0 when there is none. */
	public long getLong(String path) {
		return get(path) instanceof Number number ? number.longValue() : 0;
	}

	public abstract void save(File file) throws IOException;
}
