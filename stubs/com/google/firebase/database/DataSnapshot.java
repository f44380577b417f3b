// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.firebase.database.core.Path;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A snapshot: getChildren() in key order, child(path), getKey(), getValue() as a plain value. */
public final class DataSnapshot {

    public final IndexedNode node;
    private final String key;

    public DataSnapshot(String key, Node node) {
        this.key = key;
        this.node = new IndexedNode(node == null ? Node.EMPTY : node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Node> child : node.node.children().entrySet()) {
            result.add(new DataSnapshot(child.getKey(), child.getValue()));
        }
        return result;
    }

    public DataSnapshot child(String path) {
        String childKey = key;
        Node child = node.node;
        for (String segment : new Path(path).segments()) {
            child = child.child(segment);
            childKey = segment;
        }
        return new DataSnapshot(childKey, child);
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return node.node.getValue();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }

    /** Holds the snapshot's node. */
    public static final class IndexedNode {
        public final Node node;

        IndexedNode(Node node) {
            this.node = node;
        }
    }

    /** An immutable JSON node; JSON nulls are dropped (null means absent). */
    public static final class Node {

        /** Keys that are non-negative integers first (numerically), then the rest by String order. */
        public static final Comparator<String> KEY_ORDER = (x, y) -> {
            // Here any all-digit key without a leading zero counts as an index, however long. The
            // library ranks ahead of the other keys only those keys that fit a 32-bit int, and it
            // includes negative ones.
            boolean xIndex = isIndex(x);
            boolean yIndex = isIndex(y);
            if (xIndex && yIndex) {
                return x.length() != y.length() ? Integer.compare(x.length(), y.length()) : x.compareTo(y);
            }
            if (xIndex != yIndex) {
                return xIndex ? -1 : 1;
            }
            return x.compareTo(y);
        };

        static final Node EMPTY = new Node(null, null, false);

        private final Object leaf;
        private final TreeMap<String, Node> children;
        private final boolean array;

        private Node(Object leaf, TreeMap<String, Node> children, boolean array) {
            this.leaf = leaf;
            this.children = children;
            this.array = array;
        }

        public static Node fromJson(JsonElement json) {
            if (json == null || json.isJsonNull()) {
                return EMPTY;
            }
            if (json.isJsonObject()) {
                TreeMap<String, Node> map = new TreeMap<>(KEY_ORDER);
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                    if (!entry.getValue().isJsonNull()) {
                        map.put(entry.getKey(), fromJson(entry.getValue()));
                    }
                }
                return new Node(null, map, false);
            }
            if (json.isJsonArray()) {
                TreeMap<String, Node> map = new TreeMap<>(KEY_ORDER);
                JsonArray items = (JsonArray) json;
                for (int i = 0; i < items.size(); i++) {
                    if (!items.get(i).isJsonNull()) {
                        map.put(String.valueOf(i), fromJson(items.get(i)));
                    }
                }
                return new Node(null, map, true);
            }
            JsonPrimitive primitive = (JsonPrimitive) json;
            if (primitive.isBoolean()) {
                return new Node(primitive.getAsBoolean(), null, false);
            }
            if (primitive.isNumber()) {
                BigDecimal number = primitive.getAsBigDecimal();
                try {
                    return new Node(number.longValueExact(), null, false);
                } catch (ArithmeticException notIntegral) {
                    return new Node(number.doubleValue(), null, false);
                }
            }
            return new Node(primitive.getAsString(), null, false);
        }

        /** Plain Java value: Map (key order), List, String, Long, Double, Boolean or null. */
        public Object getValue() {
            if (children == null) {
                return leaf;
            }
            if (array) {
                // In this stub a List comes only from a JSON array. The library instead returns a
                // List for any node whose keys are all integers, when the largest key is below
                // twice the key count.
                int size = children.isEmpty() ? 0 : Integer.parseInt(children.lastKey()) + 1;
                List<Object> list = new ArrayList<>(Collections.nCopies(size, null));
                for (Map.Entry<String, Node> child : children.entrySet()) {
                    list.set(Integer.parseInt(child.getKey()), child.getValue().getValue());
                }
                return list;
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Node> child : children.entrySet()) {
                map.put(child.getKey(), child.getValue().getValue());
            }
            return map;
        }

        /** Child count. */
        public int getChildCount() {
            return children == null ? 0 : children.size();
        }

        public Node child(String key) {
            if (children == null) {
                return EMPTY;
            }
            Node child = children.get(key);
            return child == null ? EMPTY : child;
        }

        public Map<String, Node> children() {
            return children == null ? Collections.<String, Node>emptyMap() : Collections.unmodifiableMap(children);
        }

        private static boolean isIndex(String key) {
            if (key.isEmpty() || (key.length() > 1 && key.charAt(0) == '0')) {
                return false;
            }
            for (int i = 0; i < key.length(); i++) {
                if (key.charAt(i) < '0' || key.charAt(i) > '9') {
                    return false;
                }
            }
            return true;
        }
    }
}
