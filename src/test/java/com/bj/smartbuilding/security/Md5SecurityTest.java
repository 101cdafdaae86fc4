package com.bj.smartbuilding.security;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The wallet screens send a payment password as Md5Security.md5Encrypt's hex digest. */
public class Md5SecurityTest {

    @Test
    public void paymentPasswordIsSentAsItsMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Security.md5Encrypt("123456"));
    }
}
