// Stand-in for Firebase Realtime Database (firebase-database), which is not served here: the tree is read
// from a local JSON file named by the system property "settings.data" (default "stubs/data/settings.json").
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final String SETTINGS_PROPERTY = "settings.data";
    static final String DEFAULT_SETTINGS_FILE = "stubs/data/settings.json";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<>());
    }

    /** A reference to the node at a slash-separated path below the root. */
    public DatabaseReference getReference(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : Arrays.asList(path.split("/"))) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new DatabaseReference(segments);
    }

    /** Reads the whole tree from the settings file as it is now. */
    static Object readTree() throws IOException, JSONException {
        File file = new File(System.getProperty(SETTINGS_PROPERTY, DEFAULT_SETTINGS_FILE));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return toValue(new JSONTokener(text).nextValue());
    }

    /** Turns parsed JSON into the value types the database hands out. */
    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            if (number instanceof Integer || number instanceof Long) {
                return number.longValue();
            }
            double d = number.doubleValue();
            // Whole numbers come back as Long, as the real database does.
            if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) {
                return (long) d;
            }
            return d;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        return json;
    }
}
