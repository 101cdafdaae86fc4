package com.welrato.tools.digest;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @ClassName: DigestUtil 
 * @Description: 摘要工具类
 *
 */
public final class DigestUtil {

	/**
	 * 对输入的字符串计算散列值，并返回该散列值的字符串表示
	 * @param input 待计算散列值的字符串
	 * @return 该字符串的散列值表示
	 */
	public static String digestString(String input) {
		byte[] digest = digest(input.getBytes());
		String hash = new BigInteger(digest).abs().toString(36);
		return hash;
	}

	/**
	 * 获取入参字节数组的散列值
	 * @param data 要计算的字节数组
	 * @return 该字节数组的散列值
	 */
	public static byte[] digest(byte[] data) {
		byte[] hash = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			messageDigest.update(data);
			hash = messageDigest.digest();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return hash;
	}
}
