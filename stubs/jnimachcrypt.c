/*
 * Stand-in for the hardware security module's JNI library, libjnimachcrypt, that
 * com.galvedor.crypt.si.mach.wst.CryptMachJni loads (on Linux: liblibjnimachcrypt.so). The device
 * and its vendor library are not part of this project; this file does the same work on the host
 * with OpenSSL's libcrypto.
 *
 * Key N is the RSA private key in the PEM file keyN.pem of the folder that the environment
 * setting HSM_KEY_DIR names. sign() returns one byte (the algorithm number) followed by the
 * PKCS#1 v1.5 signature, as the device does. Errors are the numbers CryptMach names.
 *
 * gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux stubs/jnimachcrypt.c \
 *     -o liblibjnimachcrypt.so -lcrypto
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <openssl/evp.h>
#include <openssl/pem.h>

#define HSM_MD5_RSA_PKCS 5
#define HSM_SHA1_RSA_PKCS 6
#define HSM_BAD_HANDLE 2
#define HSM_BAD_PARAM 3
#define HSM_MEM_EXCEPT 4
#define HSM_CONFILE_OPEN 8
#define HSM_KEY_TYPE 17
#define HSM_ALGO_NOSUPPORTED 18
#define HSM_UNKNOWN_ERROR 255

#define MAX_HANDLES 64
static int opened[MAX_HANDLES];

JNIEXPORT jint JNICALL Java_com_galvedor_crypt_si_mach_wst_CryptMachJni_createHandle(
		JNIEnv *env, jclass cls, jobject p)
{
	int h;
	if (getenv("HSM_KEY_DIR") == NULL)
		return HSM_CONFILE_OPEN;
	if (p == NULL)
		return HSM_BAD_PARAM;
	/* handle 0 means "none" to CryptMach */
	for (h = 1; h < MAX_HANDLES; h++) {
		if (!opened[h]) {
			opened[h] = 1;
			(*env)->SetIntField(env, p, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, p), "intValue", "I"), h);
			return 0;
		}
	}
	return HSM_MEM_EXCEPT;
}

JNIEXPORT void JNICALL Java_com_galvedor_crypt_si_mach_wst_CryptMachJni_closeHandle(
		JNIEnv *env, jclass cls, jint handle)
{
	if (handle > 0 && handle < MAX_HANDLES)
		opened[handle] = 0;
}

JNIEXPORT jint JNICALL Java_com_galvedor_crypt_si_mach_wst_CryptMachJni_sign(
		JNIEnv *env, jclass cls, jint handle, jint key, jint alg, jbyteArray input, jobject out)
{
	const EVP_MD *md;
	char path[4096];
	FILE *f;
	EVP_PKEY *pkey;
	EVP_MD_CTX *ctx;
	unsigned char *sig;
	size_t siglen = 0;
	jbyte *data;
	jbyteArray result;
	int ret = 0;

	if (handle <= 0 || handle >= MAX_HANDLES || !opened[handle])
		return HSM_BAD_HANDLE;
	if (input == NULL || out == NULL)
		return HSM_BAD_PARAM;
	if (alg == HSM_MD5_RSA_PKCS)
		md = EVP_md5();
	else if (alg == HSM_SHA1_RSA_PKCS)
		md = EVP_sha1();
	else
		return HSM_ALGO_NOSUPPORTED;

	snprintf(path, sizeof(path), "%s/key%d.pem", getenv("HSM_KEY_DIR"), (int) key);
	f = fopen(path, "r");
	if (f == NULL)
		return HSM_CONFILE_OPEN;
	pkey = PEM_read_PrivateKey(f, NULL, NULL, NULL);
	fclose(f);
	if (pkey == NULL || EVP_PKEY_base_id(pkey) != EVP_PKEY_RSA) {
		EVP_PKEY_free(pkey);
		return HSM_KEY_TYPE;
	}

	ctx = EVP_MD_CTX_new();
	data = (*env)->GetByteArrayElements(env, input, NULL);
	sig = malloc(EVP_PKEY_size(pkey) + 1);
	siglen = EVP_PKEY_size(pkey);
	if (ctx == NULL || sig == NULL || EVP_DigestSignInit(ctx, NULL, md, NULL, pkey) != 1
			|| EVP_DigestSign(ctx, sig + 1, &siglen, (unsigned char *) data,
					(*env)->GetArrayLength(env, input)) != 1) {
		ret = HSM_UNKNOWN_ERROR;
	} else {
		sig[0] = (unsigned char) alg;
		result = (*env)->NewByteArray(env, (jsize) siglen + 1);
		(*env)->SetByteArrayRegion(env, result, 0, (jsize) siglen + 1, (jbyte *) sig);
		(*env)->SetObjectField(env, out, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, out), "btValue", "[B"), result);
	}
	(*env)->ReleaseByteArrayElements(env, input, data, JNI_ABORT);
	free(sig);
	EVP_MD_CTX_free(ctx);
	EVP_PKEY_free(pkey);
	return ret;
}
