/*
 * Collects request parameters in sorted concurrent maps and turns them into key/value pairs for
 * URL encoding. Plain strings go into stringParams. Any other value, including nested maps, lists,
 * arrays and sets, goes into objectParams, and flatten expands it into bracketed keys. getPairs
 * emits the string entries first and then the flattened objects, and encodeParams passes that list
 * with the charset to UrlEncoder. Only toString reads the stream, file and file-list maps.
 */
package app.http;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

public class RequestParams implements Serializable {

    /**
     * Skip-list maps keep keys sorted, so within each map the pairs come out in key order. They
     * also reject null keys and values, which is why every put method checks for null first.
     */
    protected final ConcurrentSkipListMap<String, String> stringParams = new ConcurrentSkipListMap();
    protected final ConcurrentSkipListMap<String, Object> streamParams = new ConcurrentSkipListMap();
    protected final ConcurrentSkipListMap<String, Object> fileParams = new ConcurrentSkipListMap();
    protected final ConcurrentSkipListMap<String, List<Object>> fileListParams = new ConcurrentSkipListMap();
    protected final ConcurrentSkipListMap<String, Object> objectParams = new ConcurrentSkipListMap();
    protected String charset = "UTF-8";


    public RequestParams() {
        this((Map) null);
    }

    /**
     * Each entry is copied through putString, so entries with a null key or value are dropped, and
     * a null map gives empty parameters.
     */
    public RequestParams(Map<String, String> source) {
        if (source != null) {
            for (Map.Entry<String, String> entry : source.entrySet()) {
                this.putString(entry.getKey(), entry.getValue());
            }
        }
    }

    protected String encodeParams() {
        return UrlEncoder.encode(this.getPairs(), this.charset);
    }


    /**
     * Builds a multi-valued parameter: the first call for a key stores a new HashSet, and later
     * calls add to it. If the key already holds a List, the value is appended; if it holds
     * anything else, the value is discarded. A HashSet drops duplicates and has no fixed order, so
     * repeated values come out once each, in unspecified order, under the same key, e.g.
     * tag=a&tag=b.
     */
    public void addValue(String key, String value) {
        if (key != null && value != null) {
            Object values = this.objectParams.get(key);
            if (values == null) {
                values = new HashSet();
                this.putObject(key, values);
            }
            if (values instanceof List) {
                List list = (List) values;
                list.add(value);
            } else if (values instanceof Set) {
                Set set = (Set) values;
                set.add(value);
            }
        }
    }

    public void putObject(String key, Object value) {
        if (key != null && value != null) {
            this.objectParams.put(key, value);
        }
    }

    /**
     * The two maps can hold the same key, and then that key appears twice in the result.
     */
    protected List<Pair<String, String>> getPairs() {
        LinkedList result = new LinkedList();
        Iterator iterator = this.stringParams.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            result.add(new Pair((String) entry.getKey(), (String) entry.getValue()));
        }

        // Passing a null key makes the top-level map keys appear bare, with no bracket prefix.
        result.addAll(this.flatten((String) null, this.objectParams));
        return result;
    }


    public void putString(String key, String value) {
        if (key != null && value != null) {
            this.stringParams.put(key, value);
        }
    }

    /**
     * Returns the parameters joined as key=value pairs separated by '&amp;'
     * (values are not URL-encoded).
     *
     * @return String
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        Iterator iterator = this.stringParams.entrySet().iterator();

        Entry entry;
        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            if (result.length() > 0) {
                result.append("&");
            }

            result.append((String) entry.getKey());
            result.append("=");
            result.append((String) entry.getValue());
        }

        // Stream, file and file-list entries show only a placeholder, plus the count for file
        // lists, such as FILES(SIZE=3); their contents are never printed.
        iterator = this.streamParams.entrySet().iterator();

        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            if (result.length() > 0) {
                result.append("&");
            }

            result.append((String) entry.getKey());
            result.append("=");
            result.append("STREAM");
        }

        iterator = this.fileParams.entrySet().iterator();

        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            if (result.length() > 0) {
                result.append("&");
            }

            result.append((String) entry.getKey());
            result.append("=");
            result.append("FILE");
        }

        iterator = this.fileListParams.entrySet().iterator();

        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            if (result.length() > 0) {
                result.append("&");
            }

            List values = (List) entry.getValue();

            result.append((String) entry.getKey());
            result.append("=");
            result.append("FILES(SIZE=").append(values.size()).append(")");
        }

        // Object values are flattened the same way getPairs does it, so nested keys print as they
        // appear in the encoded form.
        Iterator pairIterator = this.flatten((String) null, this.objectParams).iterator();

        while (pairIterator.hasNext()) {
            Pair kv = (Pair) pairIterator.next();
            if (result.length() > 0) {
                result.append("&");
            }

            result.append((String) kv.first);
            result.append("=");
            result.append((String) kv.second);
        }

        return result.toString();
    }

    // Flattens nested maps, lists, arrays and sets into key/value pairs such as key[sub] and key[0].
    private List<Pair<String, String>> flatten(String key, Object value) {
        LinkedList result = new LinkedList();
        int index;
        int size;
        if (value instanceof Map) {
            Map map = (Map) value;
            ArrayList keys = new ArrayList(map.keySet());
            // Keys are sorted only when the first one is Comparable, which keeps String keys in a
            // stable order; non-String keys are skipped below, and null values are omitted.
            if (keys.size() > 0 && keys.get(0) instanceof Comparable) {
                Collections.sort(keys);
            }

            Iterator keyIterator = keys.iterator();

            while (keyIterator.hasNext()) {
                Object element = keyIterator.next();
                if (element instanceof String) {
                    Object nestedValue = map.get(element);
                    if (nestedValue != null) {
                        // Example: key user with {name=a, tags=[x, y]} yields user[name]=a,
                        // user[tags][0]=x and user[tags][1]=y.
                        result.addAll(this.flatten(key == null ? (String) element : String.format(Locale.US, "%s[%s]", key, element), nestedValue));
                    }
                }
            }
        } else {
            Iterator setIterator;
            if (value instanceof List) {
                List list = (List) value;
                size = list.size();

                for (index = 0; index < size; index++) {
                    result.addAll(this.flatten(String.format(Locale.US, "%s[%d]", key, Integer.valueOf(index)), list.get(index)));
                }
            } else if (value instanceof Object[]) {
                Object[] array = (Object[]) value;
                size = array.length;

                for (index = 0; index < size; index++) {
                    result.addAll(this.flatten(String.format(Locale.US, "%s[%d]", key, Integer.valueOf(index)), array[index]));
                }
            } else if (value instanceof Set) {
                Set set = (Set) value;
                setIterator = set.iterator();

                // Set items all reuse the parent key without an index, which is how the repeated
                // values from addValue become several pairs with one name.
                while (setIterator.hasNext()) {
                    Object item = setIterator.next();
                    result.addAll(this.flatten(key, item));
                }
            } else {
                // Any other value becomes a leaf pair through toString, so numbers and booleans
                // are sent in their string form.
                result.add(new Pair(key, value.toString()));
            }
        }

        return result;
    }

}
