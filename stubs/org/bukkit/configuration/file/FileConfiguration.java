// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

// Nested maps read from YAML: path "spy.chat" is key chat in map spy.
public class FileConfiguration {
    private final File file;
    private Map<String, Object> root = new LinkedHashMap<>();

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        if (file.isFile())
            root = new Yaml().load(Files.readString(file.toPath()));
    }

    /**
     * A null value is stored as an entry here, whereas Bukkit removes the key. A non-map value on
     * the path throws ClassCastException, where Bukkit replaces it with a section.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++)
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        map.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\."))
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    /**
     * No defaults are consulted: a missing or non-boolean value gives false, whereas Bukkit falls
     * back to the configuration's defaults.
     */
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(String path) {
        // Every element becomes text, even maps, lists or null, which Bukkit leaves out. The list
        // returned here also cannot be changed.
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public void save() throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }
}
