/*
 * Wraps JDK digests and ciphers plus Android Base64 in static string-in, string-out helpers. MD5,
 * SHA-1, DES and DESede results go through toHexString as uppercase hex, and the DES and DESede
 * decrypt paths turn that hex back into bytes through hexBytesDecode. Each encrypt method's output
 * is therefore the input its own decrypt method expects, given the same salt. AES output is
 * carried as Base64 instead. Every public method except md5Formatted catches all exceptions, logs
 * or prints them, and returns null.
 */
package com.zenrinex.whome.app.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Base64;

import com.zenrinex.whome.app.utils.log.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils
{
   /**
    * Public so callers can pass it as the salt argument; no method here applies it on its own.
    */
   public static final String DEFAULT_SALT = "skyline";
   
   private static final String MD5_ALGORITHM = "MD5";
   private static final String DES_ALGORITHM = "DES";
   private static final String AES_ALGORITHM = "AES";
   private static final String SHA1_ALGORITHM = "SHA-1";
   
   private static final String UTF8_CHARSET_NAME = "UTF-8";
   /**
    * Indexed by a 4-bit nibble value from 0 to 15; toHexString uppercases the text afterwards.
    */
   private static final char HEX_DIGITS[] =
   { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
   
   /**
    * MD5 algorithm to generate value
    *
    * @param raw      raw value to be generated
    * @param lowercaseHex whether to return lowercase hex
    * @return generated MD5 value
    */
   public static String md5Formatted(String raw, boolean lowercaseHex)
   {
      // md5Hex already yields uppercase, so only the lowercase branch changes the text; a null
      // from a failed digest is passed to StringUtils as is.
      String md5Value = md5Hex(raw);
      return lowercaseHex ? StringUtils.toLowerCase(md5Value) : StringUtils.toUpperCase(md5Value);
   }
   
   /**
    * Digests the UTF-8 bytes of raw into 16 bytes, giving 32 hex characters; a null raw throws
    * inside the try and yields null.
    */
   public static String md5Hex(String raw)
   {
      try
      {
         MessageDigest md5 = MessageDigest.getInstance(MD5_ALGORITHM);
         md5.update(raw.getBytes(StandardCharsets.UTF_8));
         byte[] messageDigest = md5.digest();
         return toHexString(messageDigest);
      }
      catch (Exception e)
      {
         LogUtils.logInfo("Generate MD5 value failed. Exception: " + e);
         e.printStackTrace();
      }
      
      return null;
   }

   /**
    * Same steps as md5Hex with SHA-1, so the 20-byte digest becomes 40 uppercase hex characters.
    */
   public static String sha1Hex(String raw) {
      try {
         MessageDigest md5 = MessageDigest.getInstance(SHA1_ALGORITHM);
         md5.update(raw.getBytes(StandardCharsets.UTF_8));
         byte[] messageDigest = md5.digest();
         return toHexString(messageDigest);
      } catch (Exception e) {
         LogUtils.logInfo("Generate SHA1 value failed. Exception: " + e);
         e.printStackTrace();
      }

      return null;
   }

   public static String base64Encode(String raw) {
      try {
         // Base64.DEFAULT is 0, so both branches encode the same way; DEFAULT output wraps long
         // lines and ends with a newline.
         if (isModernSdk()) {
            return Base64.encodeToString(raw.getBytes(), Base64.DEFAULT);
         } else {
            return Base64.encodeToString(raw.getBytes(), 0);
         }
      } catch (Exception e) {
         LogUtils.logInfo("Encrypt to BASE64 value failed. Exception: " + e);
         e.printStackTrace();
      }
      return null;
   }

   public static String base64Decode(String raw) {
      try {
         if (isModernSdk()) {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is caught so
            // null is returned; the bytes become text in the platform default charset.
            return new String(Base64.decode(raw, Base64.DEFAULT));
         } else {
            return new String(Base64.decode(raw, 0));
         }
      } catch (Exception e) {
         LogUtils.logInfo("Decrypt BASE64 value failed. Exception: " + e);
         e.printStackTrace();
      }
      return null;
   }

   /**
    * The key is the first 8 bytes of SHA-1(salt), from getDesKey; giving only the algorithm name
    * leaves mode and padding to the provider's defaults, and the hex result is what desDecrypt
    * expects.
    */
   public static String desEncrypt(String raw, String salt)
   {
      try
      {
         Key key = getDesKey(salt);
         Cipher des = Cipher.getInstance(DES_ALGORITHM);
         des.init(Cipher.ENCRYPT_MODE, key);
         byte[] encrypted = des.doFinal(raw.getBytes());
         
         return toHexString(encrypted);
      }
      catch (Exception e)
      {
         LogUtils.logInfo("Encrypt DES value failed. Exception: " + e);
         e.printStackTrace();
      }
      
      return null;
   }
   
   public static String desDecrypt(String raw, String salt)
   {
      try
      {
         Cipher des = Cipher.getInstance(DES_ALGORITHM);
         Key key = getDesKey(salt);
         des.init(Cipher.DECRYPT_MODE, key);
         // hexBytesDecode accepts upper or lower case hex; odd-length text gives null, which makes
         // doFinal throw, so this method returns null.
         byte[] decryptedDecoded = des.doFinal(hexBytesDecode(raw.getBytes()));
         
         return new String(decryptedDecoded, StandardCharsets.UTF_8);
      }
      catch (Exception e)
      {
         LogUtils.logInfo("Decrypt DES value failed. Exception: " + e);
         e.printStackTrace();
      }
      
      return null;
   }
   
   /**
    * The salt's raw bytes are the DESede key with no derivation step, so the provider decides from
    * their length whether the key is accepted; a rejected key is caught and gives null.
    */
   @SuppressLint("TrulyRandom")
   public static String tripleDesEncrypt(String raw, String salt)
   {
      try
      {
         SecretKeySpec key = new SecretKeySpec(salt.getBytes(), "DESede");
         Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
         cipher.init(Cipher.ENCRYPT_MODE, key);
         byte[] encrypted = cipher.doFinal(raw.getBytes(StandardCharsets.UTF_8));
         
         return toHexString(encrypted);
      }
      catch (Exception e)
      {
         LogUtils.logInfo("Encrypt DESede/ECB/PKCS5Padding value failed. Exception: " + e);
         e.printStackTrace();
      }
      
      return null;
   }
   
   public static String tripleDesDecrypt(String raw, String salt)
   {
      try
      {
         SecretKeySpec key = new SecretKeySpec(salt.getBytes(), "DESede");
         Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
         cipher.init(Cipher.DECRYPT_MODE, key);
         // Expects the hex text from tripleDesEncrypt made with the same salt; any other input
         // fails at decoding or padding and yields null.
         byte[] decrypted = cipher.doFinal(hexBytesDecode(raw.getBytes()));
         
         return new String(decrypted);
      }
      catch (Exception e)
      {
         LogUtils.logInfo("Decrypt DESede/ECB/PKCS5Padding value failed. Exception: " + e);
         e.printStackTrace();
      }
      
      return null;
   }
   
   /**
    * AES-CBC keyed by getAesKey(salt) with a constant IV; aesDecrypt builds the identical IV, and
    * a round trip needs both to match.
    */
   public static String aesEncrypt(String raw, String salt)
   {
      try
      {
         SecretKeySpec sKeySpec = getAesKey(salt);
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());
         cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, iv);
         byte[] encrypted = cipher.doFinal(raw.getBytes());
         if (isModernSdk())
         {
            // Base64 with DEFAULT inserts line breaks, which Base64.decode in aesDecrypt skips.
            return new String(Base64.encode(encrypted, Base64.DEFAULT));
         }
         else
         {
            return new String(Base64.encode(encrypted, 0));
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      return null;
   }
   
   public static String aesDecrypt(String raw, String salt)
   {
      try
      {
         SecretKeySpec skeySpec = getAesKey(salt);
         
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());
         cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
         // Decoding happens after cipher init; bad Base64 or a wrong salt throws here or in
         // doFinal, and null is returned.
         byte[] encrypted1 = (isModernSdk()) ? Base64.decode(raw, Base64.DEFAULT) : Base64.decode(raw, 0);
         byte[] original = cipher.doFinal(encrypted1);
         
         return new String(original);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      return null;
   }
   
   /**
    * Each byte gives two characters: the shift-and-mask takes the high nibble and drops the sign
    * extension of negative bytes. Example: byte 58 gives 3 and 10, so "3a", uppercased to "3A".
    */
   private static String toHexString(byte[] bytes)
   {
      StringBuilder hexSb = new StringBuilder(bytes.length * 2);
      for (int i = 0; i < bytes.length; i++)
      {
         hexSb.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0f]);
         hexSb.append(HEX_DIGITS[bytes[i] & 0x0f]);
      }
      
      return hexSb.toString().toUpperCase(Locale.US);
   }
   
   /**
    * Parses each two-character pair via Integer.decode("0x" + pair); byteValue narrows 0..255 to a
    * signed byte. Null or odd-length input returns null.
    */
   private static byte[] hexToBytes(String output)
   {
      if (output != null && (output.length() % 2 == 0))
      {
         byte[] b = new byte[output.length() / 2];
         
         for (int i = 0; i < output.length(); i += 2)
         {
            b[i / 2] = (Integer.decode("0x" + output.substring(i, i + 2))).byteValue();
         }
         
         return b;
      }
      
      return null;
   }
   
   /**
    * Treats the bytes as hex text, two characters per output byte: "7F" parses to 127, and "FF" to
    * 255, which the cast turns into -1. Odd length returns null, and a non-hex pair throws
    * NumberFormatException into the caller's catch.
    */
   private static byte[] hexBytesDecode(byte[] rawBytes)
   {
      if (rawBytes.length % 2 == 0)
      {
         byte[] decodedBytes = new byte[rawBytes.length / 2];
         for (int i = 0; i < rawBytes.length; i += 2)
         {
            String byteString = new String(rawBytes, i, 2);
            int byteInt = Integer.parseInt(byteString, 16);
            decodedBytes[i / 2] = (byte) byteInt;
         }
         
         return decodedBytes;
      }
      
      return null;
   }
   
   private static Key getDesKey(String key)
   {
      try
      {
         // SHA-1 always yields 20 bytes, so copying the first 8 gives the 8-byte length DES
         // requires.
         byte[] digest = MessageDigest.getInstance(SHA1_ALGORITHM).digest(key.getBytes(StandardCharsets.UTF_8));
         
         return new SecretKeySpec(Arrays.copyOf(digest, 8), DES_ALGORITHM);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      return null;
   }
   
   /**
    * Copies at most 16 bytes of the salt's default-charset bytes and leaves the rest zero.
    * Example: "abc" gives 3 salt bytes plus 13 zero bytes, and a 20-byte salt loses its last 4.
    */
   private static SecretKeySpec getAesKey(String key)
   {
      try
      {
         byte bytes[] = key.getBytes();
         byte truncatedPassword[] = new byte[16];     // truncate or zero-pad to 16 bytes
         
         for (int i = 0; (i < bytes.length) && (i < truncatedPassword.length); i++)
         {
            truncatedPassword[i] = bytes[i];
         }
         
         return new SecretKeySpec(truncatedPassword, AES_ALGORITHM);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      return null;
   }
   
   private static boolean isModernSdk()
   {
      // True from API level 8 upward.
      return Build.VERSION.SDK_INT > 7;
   }
}
