/*
 * Checks how SubtitleLine reads a transcript line. The test encrypts English and Persian text with
 * the transformations, algorithms, keys and IVs that Stringer supplies, so the line's decryption
 * has to reverse encrypt exactly. It then checks the parsing of tags, speaker and times.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A transcript line as the server sends it: English and Persian text encrypted with the book keys,
 * times as text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubtitleLineTest {

    /**
     * Key and IV are the UTF-8 bytes of Stringer's strings, and the result is Base64 with NO_WRAP,
     * so no line breaks end up inside the stored field.
     */
    private static String encrypt(String text, String transformation, String algorithm, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void decryptsTheLineAndSplitsTagsSpeakerAndText() throws Exception {
        SubtitleLine line = new SubtitleLine();
        // The English text carries two bracket tags and a "Bob::" speaker prefix, and parseTags is
        // expected to strip all of them, leaving "Hello there".
        line.en = encrypt("[c][label:Intro] Bob:: Hello there", Stringer.transformationEn(), Stringer.algorithmEn(), Stringer.bookSE(), Stringer.bookIE());
        line.fa = encrypt("سلام", Stringer.transformationFa(), Stringer.algorithmFa(), Stringer.bookSF(), Stringer.bookIF());

        assertEquals("Hello there", line.parseTags());
        assertEquals("Bob", line.getSpeaker());
        assertTrue(line.isCentered());
        assertEquals("Intro", line.getTagValue("[label:"));
        assertEquals("سلام", line.getFaDecrypted());
    }

    @Test
    public void readsStartAndEndTimes() {
        SubtitleLine line = new SubtitleLine();
        // Two time forms are accepted: 00:01:02,500 is 62 s plus 500 ms, giving 62500, and 1:03.25
        // is 63 s plus .25 s, giving 63250.
        line.startText = "00:01:02,500";
        line.endText = "1:03.25";

        assertEquals(Long.valueOf(62500), line.getStartTime());
        assertEquals(Long.valueOf(63250), line.getEndTime());
    }
}
