/*
 * Stand-in for the rest of Baidu's oCPX conversion SDK "BaiduAction" (com.baidu.mobads.action),
 * written for this project: packs a report body (gzip) before it is encrypted.
 */
package com.baidu.mobads.action.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class BytesEncoder {
    public static byte[] encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
