/*
 * Exposes string values held in the native library "hello-jni" through static, argument-free
 * methods that each return a String. The Java side has no logic of its own. Every value comes from
 * native code, so changing one means rebuilding that library. JNI resolves each method by package,
 * class and method name unless the native side registers it explicitly, so renaming or moving this
 * class or a method can break the link.
 */
package com.dev.dotthree.mojtaba.arashniia.Utils;

public class Stringer {

    // Loads the 'hello-jni' library when this class is first used.
    static {
        // If loading fails, System.loadLibrary throws UnsatisfiedLinkError, so the first use of
        // Stringer fails. Later uses then fail with NoClassDefFoundError.
        System.loadLibrary("hello-jni");
    }

    // Native methods implemented by the 'hello-jni' library.
    public native static String clientId();

    public native static String clientSecret();

    /**
     * Callers get only the returned String. Nothing here caches, checks or transforms it, so each
     * call crosses into native code again.
     */
    public native static String baseURL();

    public native static String baseURLAssets();

    public native static String getPackages();

    public native static String deviceType();

    public native static String getTranscriptById();

    public native static String getSubTranscriptById();

    public native static String updateProfile();

    public native static String getBooks();

    public native static String verifyPhone();

    public native static String quickLogin();

    public native static String verifyQuickLogin();

    public native static String initializeInFirstLogin();

    public native static String verifyPhoneRequest();

    public native static String quickLoginRequest();

    public native static String verifyQuickLoginRequest();

    public native static String isLogin();

    public native static String signInClientId();

    public native static String getDailyLessons();

    public native static String getSectionsByPackageId();

    public native static String getItemsBySectionId();

    public native static String getToken();

    public native static String getNewFileNames();

    public native static String getUserTerms();

    public native static String sendSmsRequest();

    public native static String sendVoiceCallRequest();

    public native static String codeValidation();

    public native static String getStorePackages();

    public native static String getFileManagerPackages();

    public native static String getMainPagePackages();

    public native static String getAppSettings();

    public native static String getItemsOfSection504();

    public native static String getItemsOfSection600();

    public native static String get600Words();

    public native static String dlUrl();

    public native static String payOrder();

    public native static String transformationParser();

    public native static String transformationFa();

    public native static String transformationEn();

    public native static String algorithmParser();

    public native static String algorithmFa();

    public native static String algorithmEn();

    public native static String submitConsult();

    public native static String grantType2();

    public native static String dictionaryLink();

    public native static String checkDiscount();

    public native static String getLastVersion();

    public native static String bookSE();

    public native static String bookSF();

    public native static String bookIE();

    public native static String bookIF();

    public native static String grantType();

    public native static String unZipFilePath();

    public native static String zipFilePath();

    public native static String zipFileName();

    public native static String PaymentCallbackLink();

    public native static String isSubscribeTerm2();

    public native static String checkChpater();

    public native static String logoutCall();

    public native static String generateToken();

    /**
     * iv, k and k2 are plain native getters like the rest; this class does not use or combine
     * them.
     */
    public native static String iv();

    public native static String k();

    public native static String k2();
}
