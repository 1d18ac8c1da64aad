package com.myapp.invitation.utils.security;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the content server's list responses. Format: Base64 of (16-byte IV || ciphertext),
 * AES-256/CBC/PKCS5Padding with the key = SHA-256 of the key string's UTF-8 bytes.
 */
public class MainSecurity {

    private static final int IV_LENGTH = 16;

    /**
     * Undecodable input (bad Base64, wrong key, corrupt data) becomes an IOException, which every
     * caller already handles as a failed load.
     */
    public static Result decrypt(String key, String cipherText) throws IOException {
        try {
            byte[] input = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(input, 0, IV_LENGTH)));
            byte[] plain = cipher.doFinal(input, IV_LENGTH, input.length - IV_LENGTH);
            return new Result(new String(plain, StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Cannot decrypt data", e);
        }
    }

    public static class Result {
        private final String data;

        Result(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }
}
