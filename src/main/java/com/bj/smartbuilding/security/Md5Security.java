/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex; a null argument
 * throws from getBytes, since that exception is not caught.
 */
package com.bj.smartbuilding.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Security{
    public static String md5Encrypt(String pass){
        // stays empty when hashing fails, so "" is returned
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(pass.getBytes("UTF-8"));

            byte [] digest = md5.digest();

            for(int i = 0; i < digest.length; i++){

                // Masking with 0xff turns a negative byte such as -1 into 255 ("ff"), and single
                // digits get a leading zero, so 0x0a becomes "0a" and a successful result is 32
                // characters.
                if(Integer.toHexString(digest[i] & 0xff).length() == 1){
                    sb.append("0").append(Integer.toHexString(digest[i] & 0xff));
                }else{
                    sb.append(Integer.toHexString(digest[i] & 0xff));
                }
            }
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e){
        }

        return sb.toString();
    }
}
