/*
 * Stand-in for the native library "phdeviceid" that com.ph.PhDevice loads (proprietary, not to be
 * had). A small JNI library doing the same jobs:
 * - init(context, dataPath): computes the client id (cdid) from the package name and the data
 *   path it is given, and reads back a server id kept in that path by an earlier run;
 * - setScreenInfo / setMemInfo: keep the device facts;
 * - getDeviceData: the kept facts as bytes (JSON text) for the fingerprint post;
 * - setDeviceRes(res): keeps the server id (sdid) the fingerprint service answered, in memory and
 *   in <dataPath>/sdid;
 * - getSDID / getCDID: the ids.
 * Built by stubs/phdeviceid/build.sh into target/native/libphdeviceid.so.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <string.h>

#define ID_LEN 64
#define PATH_LEN 1024
#define FACT_LEN 64

static char cdid[ID_LEN];
static char sdid[ID_LEN];
static char sdid_file[PATH_LEN + 8];
static char screen_width[FACT_LEN], screen_height[FACT_LEN];
static char data_total[FACT_LEN], data_avail[FACT_LEN], external_total[FACT_LEN],
        external_avail[FACT_LEN], total_mem[FACT_LEN];

/* Copies a Java string into buf (cut to its size); a null string gives "". */
static void copy_string(JNIEnv *env, jstring s, char *buf, size_t size) {
    buf[0] = '\0';
    if (s == NULL) {
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    if (chars == NULL) {
        return;
    }
    snprintf(buf, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

/* FNV-1a, 64 bits, over a string. */
static uint64_t fnv1a(uint64_t hash, const char *s) {
    for (; *s; s++) {
        hash ^= (unsigned char) *s;
        hash *= 0x100000001b3ULL;
    }
    return hash;
}

static void package_name(JNIEnv *env, jobject context, char *buf, size_t size) {
    buf[0] = '\0';
    if (context == NULL) {
        return;
    }
    jclass cls = (*env)->GetObjectClass(env, context);
    jmethodID get = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
    if (get == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    jstring name = (jstring) (*env)->CallObjectMethod(env, context, get);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return;
    }
    copy_string(env, name, buf, size);
}

JNIEXPORT void JNICALL
Java_com_ph_PhDevice_init(JNIEnv *env, jclass cls, jobject context, jstring dataPath) {
    char pkg[256], path[PATH_LEN];
    package_name(env, context, pkg, sizeof pkg);
    copy_string(env, dataPath, path, sizeof path);

    uint64_t hash = fnv1a(0xcbf29ce484222325ULL, pkg);
    hash = fnv1a(hash, "|");
    hash = fnv1a(hash, path);
    snprintf(cdid, sizeof cdid, "cd%016llx", (unsigned long long) hash);

    sdid[0] = '\0';
    snprintf(sdid_file, sizeof sdid_file, "%s/sdid", path);
    FILE *f = fopen(sdid_file, "r");
    if (f != NULL) {
        if (fgets(sdid, sizeof sdid, f) == NULL) {
            sdid[0] = '\0';
        }
        fclose(f);
        sdid[strcspn(sdid, "\r\n")] = '\0';
    }
}

JNIEXPORT void JNICALL
Java_com_ph_PhDevice_setScreenInfo(JNIEnv *env, jclass cls, jstring width, jstring height) {
    copy_string(env, width, screen_width, sizeof screen_width);
    copy_string(env, height, screen_height, sizeof screen_height);
}

JNIEXPORT void JNICALL
Java_com_ph_PhDevice_setMemInfo(JNIEnv *env, jclass cls, jstring dataTotal, jstring dataAvail,
                                jstring externalTotal, jstring externalAvail, jstring totalMemory) {
    copy_string(env, dataTotal, data_total, sizeof data_total);
    copy_string(env, dataAvail, data_avail, sizeof data_avail);
    copy_string(env, externalTotal, external_total, sizeof external_total);
    copy_string(env, externalAvail, external_avail, sizeof external_avail);
    copy_string(env, totalMemory, total_mem, sizeof total_mem);
}

JNIEXPORT jbyteArray JNICALL
Java_com_ph_PhDevice_getDeviceData(JNIEnv *env, jclass cls, jobject context) {
    char pkg[256], data[1024];
    package_name(env, context, pkg, sizeof pkg);
    int len = snprintf(data, sizeof data,
            "{\"cdid\":\"%s\",\"package\":\"%s\",\"screenWidth\":\"%s\",\"screenHeight\":\"%s\","
            "\"dataTotal\":\"%s\",\"dataAvail\":\"%s\",\"externalTotal\":\"%s\","
            "\"externalAvail\":\"%s\",\"totalMemory\":\"%s\"}",
            cdid, pkg, screen_width, screen_height, data_total, data_avail, external_total,
            external_avail, total_mem);
    if (len < 0) {
        len = 0;
    } else if (len >= (int) sizeof data) {
        len = sizeof data - 1;
    }
    jbyteArray bytes = (*env)->NewByteArray(env, len);
    if (bytes != NULL) {
        (*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *) data);
    }
    return bytes;
}

JNIEXPORT void JNICALL
Java_com_ph_PhDevice_setDeviceRes(JNIEnv *env, jclass cls, jstring res) {
    char answer[ID_LEN];
    copy_string(env, res, answer, sizeof answer);
    answer[strcspn(answer, " \t\r\n")] = '\0';
    if (answer[0] == '\0') {
        return;
    }
    snprintf(sdid, sizeof sdid, "%s", answer);
    if (sdid_file[0] != '\0') {
        FILE *f = fopen(sdid_file, "w");
        if (f != NULL) {
            fputs(sdid, f);
            fclose(f);
        }
    }
}

JNIEXPORT jstring JNICALL
Java_com_ph_PhDevice_getSDID(JNIEnv *env, jclass cls, jobject context) {
    return (*env)->NewStringUTF(env, sdid);
}

JNIEXPORT jstring JNICALL
Java_com_ph_PhDevice_getCDID(JNIEnv *env, jclass cls, jobject context) {
    return (*env)->NewStringUTF(env, cdid);
}
