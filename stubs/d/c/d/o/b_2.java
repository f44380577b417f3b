// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import d.c.d.o.s.k_2;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A snapshot: b() children in key order, a(path) a child, c() key, d() plain value. */
public final class b_2 {

    public final IndexedNode a_4;
    private final String key;

    public b_2(String key, Node node) {
        this.key = key;
        this.a_4 = new IndexedNode(node == null ? Node.EMPTY : node);
    }

    public Iterable<b_2> b() {
        List<b_2> result = new ArrayList<>();
        for (Map.Entry<String, Node> child : a_4.p.children().entrySet()) {
            result.add(new b_2(child.getKey(), child.getValue()));
        }
        return result;
    }

    public b_2 a(String path) {
        String childKey = key;
        Node node = a_4.p;
        for (String segment : new k_2(path).segments()) {
            node = node.child(segment);
            childKey = segment;
        }
        return new b_2(childKey, node);
    }

    public String c() {
        return key;
    }

    public Object d() {
        return a_4.p.getValue();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + d() + " }";
    }

    /** Holds the snapshot's node. */
    public static final class IndexedNode {
        public final Node p;

        IndexedNode(Node node) {
            this.p = node;
        }
    }

    /** An immutable JSON node; JSON nulls are dropped (null means absent). */
    public static final class Node {

        /** Keys that are non-negative integers first (numerically), then the rest by String order. */
        public static final Comparator<String> KEY_ORDER = (x, y) -> {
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
        public int q() {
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
