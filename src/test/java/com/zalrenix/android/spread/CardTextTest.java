package com.zalrenix.android.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A card text stored the way the deck download stores it, read back through the app's reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardTextTest {
  private static Cipher cipher(int mode) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    cipher.init(mode, new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"),
        new IvParameterSpec(new byte[16]));
    return cipher;
  }

  @Test
  public void encryptedCardTextReadsBack() throws Exception {
    String dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Card_Data") + File.separator;
    String text = "The Star (position)---Hope after the storm, 100% renewed.";
    File file = new File(EncryptedCardStore.INSTANCE.getTextPath(dir, 5, 12, "en"));
    file.getParentFile().mkdirs();
    EncryptedCardStore.INSTANCE.encryptStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)),
        new FileOutputStream(file), cipher(Cipher.ENCRYPT_MODE));

    assertEquals(dir + "Card_05/en_t0512.txt", file.getPath());
    assertNotEquals(text, new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
    assertEquals(text, EncryptedCardStore.INSTANCE.readText(dir, cipher(Cipher.DECRYPT_MODE), 5, 12, "en"));
  }
}
