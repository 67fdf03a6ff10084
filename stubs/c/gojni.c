/*
 * Stand-in for libgojni, the product's native core (a Go library built elsewhere), which cannot be
 * had. It is a generic bridge, not one C function per method: go.mobile_sdk.Bridge.register binds
 * each native method of the bound package to a libffi closure. The closure boxes the arguments,
 * calls the static Java dispatcher go.mobile_sdk.Bridge.call(id, self, args) and unboxes its result
 * by the method's return type. An exception thrown by the dispatcher stays pending, so the JVM
 * throws it to the caller of the native method.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    ffi_cif cif;
    jint id;
    int nargs;
    char ret;
    char types[256];
} Bound;

static struct {
    char type;
    const char *class_name, *box_sig, *unbox_name, *unbox_sig;
    jclass class;
    jmethodID box, unbox;
} prims[] = {
    {'Z', "java/lang/Boolean", "(Z)Ljava/lang/Boolean;", "booleanValue", "()Z"},
    {'B', "java/lang/Byte", "(B)Ljava/lang/Byte;", "byteValue", "()B"},
    {'I', "java/lang/Integer", "(I)Ljava/lang/Integer;", "intValue", "()I"},
    {'J', "java/lang/Long", "(J)Ljava/lang/Long;", "longValue", "()J"},
};
#define NPRIMS (sizeof prims / sizeof prims[0])

static jclass bridge, object_class;
static jmethodID call_id;

static int prim_index(char type) {
    for (int i = 0; i < (int) NPRIMS; i++)
        if (prims[i].type == type) return i;
    return -1;
}

static ffi_type *ffi_type_of(char type) {
    switch (type) {
    case 'Z': return &ffi_type_uint8;
    case 'B': return &ffi_type_sint8;
    case 'I': return &ffi_type_sint32;
    case 'J': return &ffi_type_sint64;
    case 'V': return &ffi_type_void;
    default: return &ffi_type_pointer;
    }
}

static void handler(ffi_cif *cif, void *ret, void **args, void *data) {
    Bound *b = data;
    JNIEnv *env = *(JNIEnv **) args[0];
    jobject self = *(jobject *) args[1];
    jobjectArray in = (*env)->NewObjectArray(env, b->nargs, object_class, NULL);
    for (int i = 0; i < b->nargs; i++) {
        void *a = args[i + 2];
        int p = prim_index(b->types[i]);
        jobject o;
        if (p < 0) {
            o = *(jobject *) a;
        } else {
            jvalue v;
            switch (b->types[i]) {
            case 'Z': v.z = *(jboolean *) a; break;
            case 'B': v.b = *(jbyte *) a; break;
            case 'I': v.i = *(jint *) a; break;
            default: v.j = *(jlong *) a; break;
            }
            o = (*env)->CallStaticObjectMethodA(env, prims[p].class, prims[p].box, &v);
        }
        (*env)->SetObjectArrayElement(env, in, i, o);
    }
    jobject out = (*env)->CallStaticObjectMethod(env, bridge, call_id, b->id, self, in);
    int p = prim_index(b->ret);
    if (b->ret == 'V') return;
    if ((*env)->ExceptionCheck(env) || (p >= 0 && out == NULL)) {
        memset(ret, 0, b->ret == 'J' ? sizeof(jlong) : sizeof(ffi_arg));
        return;
    }
    switch (b->ret) {
    case 'Z': *(ffi_arg *) ret = (*env)->CallBooleanMethod(env, out, prims[p].unbox); break;
    case 'B': *(ffi_sarg *) ret = (*env)->CallByteMethod(env, out, prims[p].unbox); break;
    case 'I': *(ffi_sarg *) ret = (*env)->CallIntMethod(env, out, prims[p].unbox); break;
    case 'J': *(jlong *) ret = (*env)->CallLongMethod(env, out, prims[p].unbox); break;
    default: *(jobject *) ret = out; break;
    }
}

static void init(JNIEnv *env, jclass bridge_class) {
    bridge = (*env)->NewGlobalRef(env, bridge_class);
    call_id = (*env)->GetStaticMethodID(env, bridge, "call",
                                        "(ILjava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    object_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
    for (int i = 0; i < (int) NPRIMS; i++) {
        prims[i].class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, prims[i].class_name));
        prims[i].box = (*env)->GetStaticMethodID(env, prims[i].class, "valueOf", prims[i].box_sig);
        prims[i].unbox = (*env)->GetMethodID(env, prims[i].class, prims[i].unbox_name, prims[i].unbox_sig);
    }
}

/* Reads one type of a JNI signature: a primitive letter, or 'L' for any object or array. */
static const char *next_type(const char *s, char *type) {
    if (*s != 'L' && *s != '[') {
        *type = *s;
        return s + 1;
    }
    *type = 'L';
    while (*s == '[') s++;
    return *s == 'L' ? strchr(s, ';') + 1 : s + 1;
}

JNIEXPORT void JNICALL Java_go_mobile_1sdk_Bridge_register(JNIEnv *env, jclass bridge_class, jclass target,
                                                           jstring name, jstring sig, jint id) {
    if (bridge == NULL) init(env, bridge_class);
    Bound *b = calloc(1, sizeof *b);
    ffi_type **arg_types = calloc(258, sizeof(ffi_type *));
    const char *c_name = (*env)->GetStringUTFChars(env, name, NULL);
    const char *c_sig = (*env)->GetStringUTFChars(env, sig, NULL);
    const char *s = c_sig + 1;
    b->id = id;
    arg_types[0] = arg_types[1] = &ffi_type_pointer; /* JNIEnv *, then this or the class */
    while (*s != ')') {
        s = next_type(s, &b->types[b->nargs]);
        arg_types[b->nargs + 2] = ffi_type_of(b->types[b->nargs]);
        b->nargs++;
    }
    next_type(s + 1, &b->ret);
    void *code;
    ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
    if (ffi_prep_cif(&b->cif, FFI_DEFAULT_ABI, b->nargs + 2, ffi_type_of(b->ret), arg_types) == FFI_OK
            && ffi_prep_closure_loc(closure, &b->cif, handler, b, code) == FFI_OK) {
        JNINativeMethod method = {(char *) c_name, (char *) c_sig, code};
        (*env)->RegisterNatives(env, target, &method, 1);
    } else {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsatisfiedLinkError"), c_name);
    }
    (*env)->ReleaseStringUTFChars(env, name, c_name);
    (*env)->ReleaseStringUTFChars(env, sig, c_sig);
}
