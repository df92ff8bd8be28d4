/* Stand-in for the game's native library: it reports each payment result on standard error. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_google_ltfb_leiting_nativePaySuccess(JNIEnv *env, jclass cls, jint requestid, jint mtype) {
	fprintf(stderr, "nativePaySuccess %d %d\n", requestid, mtype);
}

JNIEXPORT void JNICALL Java_com_google_ltfb_leiting_nativePayFailed(JNIEnv *env, jclass cls, jint requestid, jint mtype) {
	fprintf(stderr, "nativePayFailed %d %d\n", requestid, mtype);
}
