// Stand-in for the Go side of the bound package mobile_sdk (part of the product's native core,
// which cannot be had). Bridge keeps every native-side value in a table by refnum and answers each
// native call that stubs/c/gojni.c forwards: __New makes a zero value, getX/setX read and write a
// struct field, add/get/size work on the *Array lists, and every other method runs the stand-in
// class of the same name in this package (MobileSDK, MobileEncryptionSession, Mobile_sdk, ...).
package go.mobile_sdk;

import go.Seq;

import java.io.IOException;
import java.lang.ref.Cleaner;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class Bridge {
    static final String BOUND_PACKAGE = "io.caldenix.caldenix_sdk_internals.mobile_sdk";
    static final SecureRandom RANDOM = new SecureRandom();

    private static final List<Method> methods = new ArrayList<>();
    private static final Map<Integer, Object> values = new HashMap<>();
    private static final Map<Object, Integer> refnums = new IdentityHashMap<>();
    private static final Map<Integer, Integer> proxies = new HashMap<>();
    private static final Cleaner cleaner = Cleaner.create();
    private static int nextRefnum = 1;

    private Bridge() {}

    private static native void register(Class<?> target, String name, String signature, int id);

    /** Registers a native closure for every native method of every class of the bound package. */
    public static synchronized void bind() {
        try {
            String path = BOUND_PACKAGE.replace('.', '/');
            URL url = Bridge.class.getClassLoader().getResource(path);
            Stream<String> entries = url.getProtocol().equals("jar")
                    ? ((JarURLConnection) url.openConnection()).getJarFile().stream().map(e -> e.getName())
                    : Files.list(Path.of(url.toURI())).map(p -> path + "/" + p.getFileName());
            for (String entry : entries.filter(e -> e.matches(path + "/[^/$]+\\.class")).toList()) {
                String name = entry.substring(0, entry.length() - 6).replace('/', '.');
                for (Method m : Class.forName(name, false, Bridge.class.getClassLoader()).getDeclaredMethods()) {
                    if (Modifier.isNative(m.getModifiers())) {
                        methods.add(m);
                        register(m.getDeclaringClass(), m.getName(), signature(m), methods.size() - 1);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot bind " + BOUND_PACKAGE, e);
        }
    }

    private static String signature(Method m) {
        StringBuilder b = new StringBuilder("(");
        for (Class<?> p : m.getParameterTypes()) b.append(descriptor(p));
        return b.append(')').append(descriptor(m.getReturnType())).toString();
    }

    private static String descriptor(Class<?> c) {
        if (c.isArray()) return c.getName().replace('.', '/');
        if (!c.isPrimitive()) return "L" + c.getName().replace('.', '/') + ";";
        return Map.of(void.class, "V", boolean.class, "Z", byte.class, "B", int.class, "I", long.class, "J").get(c);
    }

    public static synchronized void track(int refnum, Seq.Proxy proxy) {
        proxies.merge(refnum, 1, Integer::sum);
        cleaner.register(proxy, () -> release(refnum));
    }

    private static synchronized void release(int refnum) {
        if (proxies.merge(refnum, -1, Integer::sum) == 0) {
            proxies.remove(refnum);
            refnums.remove(values.remove(refnum));
        }
    }

    private static synchronized int refnum(Object value) {
        return refnums.computeIfAbsent(value, v -> {
            values.put(nextRefnum, v);
            return nextRefnum++;
        });
    }

    private static synchronized Object value(Seq.Proxy proxy) {
        return values.get(proxy.incRefnum());
    }

    /** The dispatcher that every native closure calls; what it throws reaches the Java caller. */
    static Object call(int id, Object self, Object[] args) throws Throwable {
        Method m = methods.get(id);
        String name = m.getName();
        Class<?> type = m.getDeclaringClass();
        Object receiver = self instanceof Seq.Proxy ? value((Seq.Proxy) self) : null;
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Seq.Proxy) args[i] = value((Seq.Proxy) args[i]);
            if (args[i] instanceof byte[]) args[i] = ((byte[]) args[i]).clone();
        }
        if (name.equals("__New")) return refnum(zero(type));
        if (receiver instanceof Struct && name.matches("get[A-Z].*") && args.length == 0) {
            Object v = ((Struct) receiver).fields.get(name.substring(3));
            return toJava(v != null ? v : zeroField(m.getReturnType()), m.getReturnType());
        }
        if (receiver instanceof Struct && name.matches("set[A-Z].*") && args.length == 1) {
            ((Struct) receiver).fields.put(name.substring(3), args[0]);
            return null;
        }
        if (receiver instanceof List) {
            @SuppressWarnings("unchecked") List<Object> list = (List<Object>) receiver;
            switch (name) {
                case "add": list.add(args[0]); return toJava(list, m.getReturnType());
                case "size": return (long) list.size();
                case "get": return toJava(RecipientsList.at(list, (Long) args[0]), m.getReturnType());
            }
        }
        for (Class<?> goType = Class.forName(Bridge.class.getPackageName() + "." + type.getSimpleName());
                goType != null; goType = goType.getSuperclass()) {
            for (Method g : goType.getDeclaredMethods()) {
                if (!g.getName().equals(name) || g.getParameterCount() != args.length) continue;
                try {
                    g.setAccessible(true);
                    return toJava(g.invoke(receiver, args), m.getReturnType());
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof IOException io) throw error(400, "FILE_ERROR", "cannot read or write "
                            + (io instanceof FileSystemException ? "" : args[0] + ": ") + io.getMessage());
                    throw e.getCause();
                }
            }
        }
        // A bound native method that is not a getter, setter or list operation, and that has no
        // method of the same name and parameter count in this package's classes or their
        // superclasses, throws UnsupportedOperationException in this stub, unlike the native core,
        // which runs the Go function of that name.
        throw new UnsupportedOperationException(type.getSimpleName() + "." + name);
    }

    /** Go's zero value of a bound type: a stand-in object, an empty list or an empty struct. */
    private static Object zero(Class<?> type) throws ReflectiveOperationException {
        try {
            return Class.forName(Bridge.class.getPackageName() + "." + type.getSimpleName())
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return type.getSimpleName().endsWith("Array") ? new ArrayList<>() : new Struct();
        }
    }

    private static Object zeroField(Class<?> type) {
        if (type == String.class) return "";
        if (type == long.class) return 0L;
        if (type == boolean.class) return false;
        if (type == byte.class) return (byte) 0;
        return null;
    }

    /**
     * A native-side value returned where the Java type is a proxy class becomes a new proxy; bytes
     * cross as a copy, both ways.
     */
    private static Object toJava(Object value, Class<?> type) throws ReflectiveOperationException {
        if (value instanceof byte[]) return ((byte[]) value).clone();
        if (value == null || !Seq.Proxy.class.isAssignableFrom(type)) return value;
        Constructor<?> c = type.getDeclaredConstructor(int.class);
        c.setAccessible(true);
        synchronized (Bridge.class) {
            return c.newInstance(refnum(value));
        }
    }

    /** A failure in the shape that CaldenixException parses. */
    static Exception error(int status, String code, String description) {
        return new Exception("{\"status\":" + status + ",\"code\":\"" + code + "\",\"id\":\"" + newId()
                + "\",\"description\":\"" + description.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"details\":\"\"}");
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String newId() {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(16));
    }
}
