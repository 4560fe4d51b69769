package crypto;

import android.util.Base64;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the English text of a transcript line: Base64 of a cipher text made with
 * Stringer.transformationEn(), key Stringer.bookSE() and IV Stringer.bookIE() (UTF-8 bytes).
 */
public class EnglishDecryptor {

    public static String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance(Stringer.transformationEn());
            SecretKeySpec key = new SecretKeySpec(Stringer.bookSE().getBytes(StandardCharsets.UTF_8), Stringer.algorithmEn());
            IvParameterSpec iv = new IvParameterSpec(Stringer.bookIE().getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
