/*
 * Symmetric encryption helpers whose key bytes and IV both come from the sign string supplied by
 * MacLoader when the class loads. encryptBytes encrypts and then Base64-encodes without line
 * breaks, and decryptBytes reverses those steps in the opposite order. The String wrappers convert
 * through charsetName on both sides. Every method catches all exceptions, prints the stack trace
 * and returns null, so callers must check for null.
 */
package app.util.sign;

import android.util.Base64;

import text.StringDecoder;

import cn.solroto.api.MacLoader;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

    // 以 MacLoader 提供的签名同时作为密钥和 IV 进行加解密，密文为 Base64
    public class CipherUtil {

        public static final String charsetName = StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * This value is read once at class initialisation. If its bytes do not match the key or IV
         * length the cipher requires, init throws and every call returns null.
         */
        public static final String signKey = MacLoader.INSTANCE.getSign();

        public static String encryptString(String string) {
            try {
                // A null from encryptBytes makes the String constructor throw, and the catch turns
                // that into a null return.
                byte[] bytes = encryptBytes(string.getBytes(charsetName));
                return new String(bytes, charsetName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public static String decryptString(String string) {
            try {
                byte[] bytes = decryptBytes(string.getBytes(charsetName));
                return new String(bytes, charsetName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public static byte[] decryptBytes(byte[] src) {
            try {
                // NO_WRAP matches the format encryptBytes produces; input that is not valid Base64
                // throws here and the method returns null.
                byte[] decoded = Base64.decode(src, Base64.NO_WRAP);
                // getBytes() with no argument uses the platform default charset, unlike the data
                // conversions, which use charsetName.
                IvParameterSpec iv = new IvParameterSpec(signKey.getBytes());
                SecretKeySpec key = new SecretKeySpec(signKey.getBytes(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                return cipher.doFinal(decoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public static byte[] encryptBytes(byte[] src) {
            try {
                IvParameterSpec iv = new IvParameterSpec(signKey.getBytes());
                SecretKeySpec key = new SecretKeySpec(signKey.getBytes(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cipher.init(Cipher.ENCRYPT_MODE, key, iv);
                byte[] encrypted = cipher.doFinal(src);
                // The Base64 step comes after doFinal, so the output is printable text that
                // decryptBytes decodes before it decrypts.
                return Base64.encode(encrypted, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
