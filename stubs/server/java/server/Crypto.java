// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;

/** The app's wire format: StringCodec (Base64 of UTF-8) and RsaUtil (chunked RSA/ECB/PKCS1Padding). */
public class Crypto {
    static PublicKey publicKey;
    static PrivateKey privateKey;

    static void loadKeys() throws Exception {
        String dir = "src/main/res/raw";
        KeyFactory kf = KeyFactory.getInstance("RSA");
        publicKey = kf.generatePublic(new X509EncodedKeySpec(Files.readAllBytes(Paths.get(dir, "rsa_public_key"))));
        privateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get(dir, "rsa_private_key"))));
    }

    public static String encode(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String s) {
        return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
    }

    /** Encrypts with the public key, in 245-byte chunks. */
    public static String encrypt(String s) throws Exception {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, publicKey, s.getBytes(StandardCharsets.UTF_8), 245));
    }

    /** Decrypts 256-byte blocks with the private key. */
    public static String decrypt(String s) throws Exception {
        return new String(run(Cipher.DECRYPT_MODE, privateKey, Base64.getDecoder().decode(s.trim()), 256), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, Key key, byte[] in, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += block) {
            out.write(cipher.doFinal(in, i, Math.min(block, in.length - i)));
        }
        return out.toByteArray();
    }
}
