/*
 * Reads a whole packaged asset into memory as a byte array through the context's asset manager,
 * and returns null when opening or reading fails.
 */
package com.sydedex.mapapi.core;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本地资源读取类
 */
public final class AssetFileReader {
	
	/**
	 * 读取Asset资源
	 * @param ctx 应用环境
	 * @param assetFile Asset资源文件
	 * @return Asset资源，读取失败时返回 null
	 */
	public static byte[] readAsset(final Context ctx, final String assetFile) {
		final AssetManager assetManager = ctx.getAssets(); 
		byte[] data = null; 
		try {
			InputStream in = assetManager.open(assetFile);
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final byte[] buffer = new byte[1024];
            int readSize = 0;
            // Copies in 1024-byte chunks until read reports end of stream, writing only the bytes
            // actually read so a short last chunk adds no padding.
            while ((readSize = in.read(buffer)) >= 0){
                bos.write(buffer, 0, readSize);
            }
            data = bos.toByteArray();
            bos.close();
            in.close();
		} catch (IOException e) {
			data = null;
		}  
		
		return data;
	}
}
