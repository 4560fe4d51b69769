/*
 * Stand-in for the app's native library libhello-jni, which is not in the repository. It answers
 * every native method of Utils/Stringer: server URLs and endpoint paths, client id and secret, AES
 * keys and ivs, and the app's file paths.
 *
 * URLs point at the stand-in server in stubs/server through the system property app.server.url
 * (default http://127.0.0.1:8089/, this machine); paths lie under the system property app.data.dir
 * (default the app's data folder on a device). Endpoint paths are relative to the base URL, which
 * Retrofit resolves; the keys are the ones the stand-in server encrypts with.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jstring property(JNIEnv *env, const char *name, const char *fallback, const char *suffix) {
    char buf[2048];
    const char *value = fallback;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring result = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
    const char *chars = result ? (*env)->GetStringUTFChars(env, result, NULL) : NULL;
    if (chars && *chars) value = chars;
    size_t len = strlen(value);
    snprintf(buf, sizeof buf, "%s%s%s", value, (len && value[len - 1] == '/') ? "" : "/", suffix);
    if (chars) (*env)->ReleaseStringUTFChars(env, result, chars);
    return (*env)->NewStringUTF(env, buf);
}

#define FN(name) JNIEXPORT jstring JNICALL Java_com_dev_dotthree_mojtaba_arashniia_Utils_Stringer_##name(JNIEnv *env, jclass cls)
#define TEXT(name, value) FN(name) { return (*env)->NewStringUTF(env, value); }
#define URL(name, path) FN(name) { return property(env, "app.server.url", "http://127.0.0.1:8089/", path); }
#define PATH(name, path) FN(name) { return property(env, "app.data.dir", "/data/data/com.dev.dotthree.mojtaba.arashniia", path); }

TEXT(clientId, "android-app")
TEXT(clientSecret, "stand-in-client-secret")
TEXT(deviceType, "android")
TEXT(grantType, "client_credentials")
TEXT(grantType2, "refresh_token")
TEXT(signInClientId, "stand-in-client.apps.googleusercontent.com")
TEXT(PaymentCallbackLink, "sampletutorio://")
TEXT(zipFileName, "dict.zip")
TEXT(k, "K7f3Qm9Zt2Lp8Vx4")
TEXT(k2, "R2d8Wn5Hs1Yc6Bj0")
TEXT(iv, "Iv4Tq8Nm2Xs6Lk0P")
TEXT(algorithmParser, "AES")
TEXT(algorithmFa, "AES")
TEXT(algorithmEn, "AES")
TEXT(transformationParser, "AES/CBC/PKCS5Padding")
TEXT(transformationFa, "AES/CBC/PKCS5Padding")
TEXT(transformationEn, "AES/CBC/PKCS5Padding")
TEXT(bookSE, "Be7Ks2Lx9Pq4Wm1Z")
TEXT(bookIE, "Ie3Nv8Rt5Yu0Hc6D")
TEXT(bookSF, "Bf5Jd1Gq7Xz3Mn9S")
TEXT(bookIF, "If2Wa6Pe9Lr4Tb8K")

URL(baseURL, "")
URL(baseURLAssets, "assets/")
URL(dlUrl, "dl/")
URL(dictionaryLink, "dl/dict/dict.zip")
URL(getToken, "api/token")
URL(generateToken, "api/generateToken")
URL(logoutCall, "api/logout")
URL(updateProfile, "api/updateProfile")
URL(isLogin, "api/user")
URL(getPackages, "api/packages")
URL(getStorePackages, "api/storePackages")
URL(getFileManagerPackages, "api/fileManagerPackages")
URL(getMainPagePackages, "api/mainPage")
URL(getAppSettings, "api/appSettings")
URL(getDailyLessons, "api/dailyLessons")
URL(getSectionsByPackageId, "api/sections")
URL(getItemsBySectionId, "api/items")
URL(getItemsOfSection504, "api/items504")
URL(getItemsOfSection600, "api/items600")
URL(get600Words, "api/words600")
URL(getBooks, "api/books")
URL(getTranscriptById, "api/chapters?id=")
URL(getSubTranscriptById, "api/paragraphs?id=")
URL(checkChpater, "api/checkChapter")
URL(getNewFileNames, "api/fileNames")
URL(getUserTerms, "api/userTerms")
URL(isSubscribeTerm2, "api/downloadKey")
URL(payOrder, "api/payOrder")
URL(checkDiscount, "api/checkDiscount")
URL(submitConsult, "api/consult")
URL(getLastVersion, "api/lastVersion")
URL(sendSmsRequest, "api/sendSms")
URL(sendVoiceCallRequest, "api/sendVoiceCall")
URL(codeValidation, "api/codeValidation")
URL(verifyPhone, "api/verifyPhone")
URL(verifyPhoneRequest, "api/verifyPhoneRequest")
URL(initializeInFirstLogin, "api/register")
URL(quickLoginRequest, "api/quickLoginRequest")
URL(quickLogin, "api/quickLogin")
URL(verifyQuickLoginRequest, "api/verifyQuickLoginRequest")
URL(verifyQuickLogin, "api/verifyQuickLogin")

PATH(unZipFilePath, "databases/")
PATH(zipFilePath, "files/zip/")
