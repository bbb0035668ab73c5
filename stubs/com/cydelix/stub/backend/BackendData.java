/*
 * Part of the stand-in for the app's backend (see BackendStandIn): reads the content that the
 * stand-in serves from the plain data files in its data/ folder, and the JSON helpers it uses.
 */
package com.cydelix.stub.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BackendData {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    final File dir;
    /** Client config body, as the client_config endpoint answers it. */
    final Map<String, Object> clientConfig;
    /** Course graph (the learn_language object) per learn language alpha3, in file order. */
    final Map<String, Map<String, Object>> graphs = new LinkedHashMap<>();
    final Map<String, Date> graphModified = new LinkedHashMap<>();
    /** Lesson contents (id and trainers) per lesson id. */
    final Map<String, Map<String, Object>> lessons = new LinkedHashMap<>();
    /** Speech recognition substitutions per learn language alpha3. */
    final Map<String, Object> substitutions;
    final List<Object> skus;
    final Map<String, Object> survey;
    /** Licence details shared by the placeholder images. */
    final Map<String, Object> imageLicense;
    final byte[] image;
    final byte[] sound;
    /** Every image and sound id that the graphs and lessons name. */
    final Set<String> imageIds = new LinkedHashSet<>();
    final Set<String> soundIds = new LinkedHashSet<>();

    @SuppressWarnings("unchecked")
    BackendData(File dir) throws IOException {
        this.dir = dir;
        clientConfig = (Map<String, Object>) read("client_config.json");
        File[] graphFiles = new File(dir, "graphs").listFiles();
        File[] lessonFiles = new File(dir, "lessons").listFiles();
        if (graphFiles == null || lessonFiles == null) {
            throw new IOException("No graphs or lessons under " + dir.getAbsolutePath());
        }
        java.util.Arrays.sort(graphFiles);
        java.util.Arrays.sort(lessonFiles);
        for (File file : graphFiles) {
            Map<String, Object> graph = (Map<String, Object>) read("graphs/" + file.getName());
            graphs.put((String) graph.get("id"), graph);
            graphModified.put((String) graph.get("id"), new Date(file.lastModified()));
            collectMedia(graph);
        }
        for (File file : lessonFiles) {
            Map<String, Object> lesson = (Map<String, Object>) read("lessons/" + file.getName());
            lessons.put((String) lesson.get("id"), lesson);
            collectMedia(lesson);
        }
        substitutions = (Map<String, Object>) read("speech_recognition_substitutions.json");
        skus = (List<Object>) read("skus.json");
        survey = (Map<String, Object>) read("survey.json");
        imageLicense = (Map<String, Object>) read("image_license.json");
        image = Files.readAllBytes(new File(dir, "media/placeholder.png").toPath());
        sound = Files.readAllBytes(new File(dir, "media/placeholder.mp3").toPath());
    }

    /** A legal page's HTML, or null when there is no such page. */
    String legalPage(String page) throws IOException {
        File file = new File(dir, "legal/" + page + ".html");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    private Object read(String name) throws IOException {
        return integral(JSON.fromJson(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8)));
    }

    /** Records the ids of every "image" and "sound" object found in the tree. */
    @SuppressWarnings("unchecked")
    private void collectMedia(Object node) {
        if (node instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                if (entry.getValue() instanceof Map && ("image".equals(entry.getKey()) || "sound".equals(entry.getKey()))) {
                    ("image".equals(entry.getKey()) ? imageIds : soundIds).add((String) ((Map<String, Object>) entry.getValue()).get("id"));
                } else {
                    collectMedia(entry.getValue());
                }
            }
        } else if (node instanceof List) {
            for (Object child : (List<Object>) node) {
                collectMedia(child);
            }
        }
    }

    static Object parse(String json) throws IOException {
        return json.isEmpty() ? null : integral(JSON.fromJson(json));
    }

    static String write(Object value) {
        return JSON.serializeNulls().toJson(value);
    }

    /** A deep copy of parsed JSON, so that a reply can be changed without touching the data. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T node) {
        if (node instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                copy.put(entry.getKey(), copy(entry.getValue()));
            }
            return (T) copy;
        }
        if (node instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object child : (List<Object>) node) {
                copy.add(copy(child));
            }
            return (T) copy;
        }
        return node;
    }

    /** Moshi reads every number as a double; whole numbers are kept as longs so they are written back as such. */
    @SuppressWarnings("unchecked")
    private static Object integral(Object node) {
        if (node instanceof Double && (Double) node == Math.rint((Double) node)) {
            return ((Double) node).longValue();
        }
        if (node instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                entry.setValue(integral(entry.getValue()));
            }
        } else if (node instanceof List) {
            List<Object> list = (List<Object>) node;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, integral(list.get(i)));
            }
        }
        return node;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
