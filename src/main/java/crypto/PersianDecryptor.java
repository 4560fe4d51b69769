package crypto;

import android.util.Base64;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the Persian text of a transcript line: Base64 of a cipher text made with
 * Stringer.transformationFa(), key Stringer.bookSF() and IV Stringer.bookIF() (UTF-8 bytes).
 */
public class PersianDecryptor {

    public static String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance(Stringer.transformationFa());
            SecretKeySpec key = new SecretKeySpec(Stringer.bookSF().getBytes(StandardCharsets.UTF_8), Stringer.algorithmFa());
            IvParameterSpec iv = new IvParameterSpec(Stringer.bookIF().getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
