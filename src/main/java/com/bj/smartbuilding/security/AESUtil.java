/*
 * Encrypts and decrypts text with AES in CBC mode with ISO 10126 padding, using the static key and
 * IV as UTF-8 bytes and Base64 text for the ciphertext. Both methods return null when the key is
 * null or not 16 characters; Encrypt lets crypto exceptions propagate, while Decrypt catches them,
 * prints them and returns null.
 */
package com.bj.smartbuilding.security;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

	/**
	 * Checked only by character count, so a non-ASCII character makes the UTF-8 bytes exceed 16
	 * and cipher init then rejects the key.
	 */
	private static String key = "";  

	/**
	 * Must encode to exactly 16 UTF-8 bytes, the AES block size, or init throws
	 * InvalidAlgorithmParameterException.
	 */
	private static String iv = "";  

	public static String Encrypt(String sSrc) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException { 
		String encrypt= null;

        if(key == null){
            System.out.print("");
        }else if(key.length() != 16){
            System.out.print("");
        }else{
            byte[] raw = key.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // ISO 10126 padding fills with random bytes, so encrypting the same text twice can
            // give different output; Decrypt must use the same padding.
            Cipher cipher = Cipher.getInstance("AES/CBC/Iso10126Padding");
            IvParameterSpec encryptIV = new IvParameterSpec(iv.getBytes("UTF-8"));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, encryptIV);
            byte[] encrypted = cipher.doFinal(sSrc.getBytes("UTF-8"));
            encrypt = new String(Base64.encode(encrypted));
        }

        return encrypt;
	}


	public static String Decrypt(String sSrc) { 
		String decrypt = null; 
		try { 
			if(key == null){
                System.out.print("");
            }else if(key.length() != 16){
                System.out.print("");
            }else{
                byte[] raw = key.getBytes("UTF-8");
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/Iso10126Padding");
                IvParameterSpec decDecryptIV = new IvParameterSpec(iv.getBytes("UTF-8"));
                cipher.init(Cipher.DECRYPT_MODE, skeySpec,decDecryptIV);
                byte[] encrypted1 = Base64.decode(sSrc);
                byte[] original = null;

                try {
                    // A wrong key, a wrong IV or corrupted input usually fails here with a padding
                    // error, which leaves decrypt null.
                    original = cipher.doFinal(encrypted1);
                    decrypt = new String(original,"UTF-8");
                    } catch (Exception e) { 
                        System.out.println(e.toString()); 
                    } 
            }
		} catch (Exception ex) { 
			System.out.println(ex.toString()); 
		} 
		return decrypt;
	} 
}
