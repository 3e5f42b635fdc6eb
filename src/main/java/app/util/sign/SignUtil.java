/*
 * Produces signature strings. A fixed prefix, the current millisecond timestamp and a random
 * 16-character nonce are sorted, joined, digested with MessageDigest and written as hex.
 * printSignature runs this whole chain and prints the result to standard output; the other methods
 * can also be called on their own.
 */
package app.util.sign;

import text.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

    public class SignUtil {

        public static final String signKeyPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{});

        public static void printSignature(String[] resources) {
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String nonce = randomNonce();

            // Arrays.asList returns a fixed-size list, which Collections.sort accepts because
            // sorting only replaces elements.
            List<String> signList = Arrays.asList(signKeyPrefix, timeStamp, nonce);
            String signature = signParams(signList);

            System.out.println(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + signature);
        }

        // 计算摘要并转为十六进制字符串
        public static String digestHex(String data) {
            MessageDigest digest = null;
            byte[] buffer = null;
            try {
                digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // getBytes() uses the platform default charset, so non-ASCII input can digest
                // differently on different devices.
                digest.update(data.getBytes());
                buffer = digest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return toHex(buffer);
        }

        public static String signParams(List<String> list) {
            // 参数排序
            System.out.println(list);
            // Sorting by String.compareTo makes the signature independent of argument order, and
            // it reorders the caller's list in place; for example, ["b1", "a2"] joins to "a2b1".
            Collections.sort(list);
            // 将所有参数拼接在一起
            StringBuilder signBuilder = new StringBuilder();
            for (String param : list) {
                signBuilder.append(param);
            }
            // 对拼接结果求摘要
            return digestHex(signBuilder.toString());
        }

        public static String randomNonce() {
            String baseString = StringDecoder.decode(new byte[]{}, new byte[]{});
            Random random = new Random();
            StringBuilder nonce = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                // Each of the 16 characters is drawn independently, at a random index into
                // baseString.
                nonce.append(baseString.charAt(random.nextInt(baseString.length())));
            }
            return nonce.toString();
        }

        public static String toHex(byte[] raw) {
            String result = "";
            for (int i = 0; i < raw.length; i++) {
                // Masking with 0xFF maps a signed byte to 0–255, so byte -1 gives "ff" rather than
                // "ffffffff". Byte 0x0A gives the single digit "a" and takes the first branch,
                // while byte -1 takes the second.
                String hex = Integer.toHexString(0xFF & raw[i]);
                if (hex.length() == 1) {
                    result = result + StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
                } else {
                    result = result + hex;
                }
            }
            return result;
        }
    }
