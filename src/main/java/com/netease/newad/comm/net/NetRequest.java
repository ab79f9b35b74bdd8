/*
 * Holds the pieces of one network request: URL, body bytes, headers, encryption flag and the
 * resulting status code, each set through its setter. It also offers the static xorWithKey, which
 * mixes a 24-byte block with bytes taken from a string.
 */
package com.netease.newad.comm.net;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class NetRequest {
    public static final byte[] KEY = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * 按位置依次与由字符串派生的字节做与、或、异或运算
     *
     * @param data 待处理数据，长度须为 24
     * @param str  派生用字符串，UTF-8 字节长度须在 8~20 之间
     * @return 处理后的数据，参数不符合要求时为 null
     */
    public static byte[] xorWithKey(byte[] data, String str) {
        byte[] result = null;
        if (data == null) {
            return null;
        }

        // 1. 将输入串转为 UTF-8 字节
        byte[] byteKey;
        // Only data is null-checked; a null str throws NullPointerException from getBytes.
        try {
            byteKey = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        int keyLen = byteKey.length;
        if (data.length != 24 || keyLen < 8 || keyLen > 20) {
            return null;
        }

        // 2. 逐字节变换
        result = new byte[24];
        for (int i = 0; i < data.length; i++) {
            // Position i picks the operation by i % 3 and the key byte by i % key length, and adds
            // i to that key byte; with a 10-byte key, i = 13 gives OR with key byte 3 plus 13.
            switch (i % 3) {
                case 0:
                    // The key byte is signed and the sum is computed as an int, so a key byte of
                    // -10 at i = 3 contributes -7; the cast keeps only the low 8 bits.
                    result[i] = (byte) (data[i] & (byteKey[i % byteKey.length] + i));
                    break;
                case 1:
                    result[i] = (byte) (data[i] | (byteKey[i % byteKey.length] + i));
                    break;
                case 2:
                    // Only these XOR positions can be restored by running the same step again; the
                    // AND and OR positions lose the bits they clear or set.
                    result[i] = (byte) (data[i] ^ (byteKey[i % byteKey.length] + i));
                    break;
            }
        }

        return result;
    }

    private String url;

    private byte[] body;

    private String charset = "utf-8";

    private boolean encrypted = false;

    private String errorMessage = null;

    private boolean noCache = false;

    /**
     * Stays 0 until setStatusCode is called.
     */
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }


    public String getErrorMessage() {
        return errorMessage;
    }


    /**
     * getHeaders hands out this map itself, so callers add headers by changing the returned map.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }


    public void setUrl(String url) {
        this.url = url;
    }
}
