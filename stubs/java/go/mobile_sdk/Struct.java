// Stand-in for a Go struct value of the bound package mobile_sdk (see Bridge.java): its fields by
// name. A field that was never set reads as Go's zero value.
package go.mobile_sdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Struct {
    final Map<String, Object> fields = new HashMap<>();

    Struct set(String field, Object value) {
        fields.put(field, value);
        return this;
    }

    /** A copy, as a server answer gives: nested structs are copied too. */
    Struct copy() {
        Struct c = new Struct();
        fields.forEach((k, v) -> c.fields.put(k, v instanceof Struct ? ((Struct) v).copy() : v));
        return c;
    }

    String str(String field) {
        Object v = fields.get(field);
        return v == null ? "" : (String) v;
    }

    long num(String field) {
        Object v = fields.get(field);
        return v == null ? 0 : (Long) v;
    }

    boolean bool(String field) {
        return Boolean.TRUE.equals(fields.get(field));
    }

    byte[] bytes(String field) {
        return (byte[]) fields.get(field);
    }

    Struct struct(String field) {
        return (Struct) fields.get(field);
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String field) {
        Object v = fields.get(field);
        return v == null ? List.of() : (List<Object>) v;
    }
}
