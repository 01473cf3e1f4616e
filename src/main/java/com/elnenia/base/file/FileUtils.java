/*
 * Static helpers for files on the device, many of which first check that external storage is
 * mounted and return false, null or nothing when it is not. The path helpers build the app's root,
 * cache and picture directories under external storage and create them on demand. The name helpers
 * split a path at its last slash or dot. The byte helpers read, write and copy whole files,
 * logging errors and reporting failure as a null or false result instead of throwing.
 */
package com.elnenia.base.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.elnenia.base.log.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

	/**
	 * Chunk size in bytes for copyFile's read/write loop; a 3000-byte file is copied in three
	 * passes of 1024, 1024 and 952 bytes.
	 */
	private static int bufferSize = 1024;

	/**
	 * Does nothing when storage is unmounted or the file is absent; the delete result is ignored,
	 * so callers cannot tell whether removal succeeded.
	 */
	public static void deleteFile(String path) {
		if (!FileUtils.isSdCardMounted()) {
			return;
		}
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Returns true only when this call created the directory: an existing directory, an empty path
	 * or unmounted storage all give false, so false alone does not mean the directory is missing.
	 */
	public static boolean createDir(String path) {
		boolean ok = false;
		if (!FileUtils.isSdCardMounted()) {
			return ok;
		}
		if (!TextUtils.isEmpty(path)) {
			File dir = new File(path);
			if (!dir.exists()) {
				ok = dir.mkdirs();
			}
		}
		return ok;
	}

	public static void deleteDirectory(String path) {
		if (FileUtils.isSdCardMounted()) {
			File dir = new File(path);
			// File.delete succeeds only on a plain file or an empty directory; when it fails, the
			// contents are removed depth-first and the directory is deleted again.
			if (dir.exists() && !dir.delete()) {
				File[] list = dir.listFiles();
				for (int i = 0; i < list.length; i++) {
					if (list[i].isDirectory()) {
						deleteDirectory(list[i].getAbsolutePath());
					} else {
						list[i].delete();
					}
				}
				dir.delete();
			}
		}
	}

	/**
	 * Reports false whenever external storage is unmounted, even for a path that is not on
	 * external storage.
	 */
	public static boolean fileExists(String path) {
		if (!FileUtils.isSdCardMounted()) {
			return false;
		}
		File file = new File(path);
		return file.exists();
	}

	/**
	 * With storage mounted, the root is the external directory plus "/zhima/", returned whether or
	 * not creation succeeded.
	 */
	public static String getAppRootDir() {
		String path = null;
		if (FileUtils.isSdCardMounted()) {
			File sdDir = Environment.getExternalStorageDirectory();
			path = sdDir.toString() + "/zhima/";
			FileUtils.createDir(path);
		} else {
			path = "/zhima/";
			// createDir reports false while storage is unmounted, so this branch yields null.
			if (!FileUtils.createDir(path)) {
				path = null;
			}
		}
		return path;
	}

	/**
	 * Appends "files/cache/" to the root, giving "<external>/zhima/files/cache/" with a trailing
	 * slash so callers can concatenate a file name directly; a null root is returned unchanged.
	 */
	public static String getCacheDir() {
		String cacheDir = FileUtils.getAppRootDir();
		if (!TextUtils.isEmpty(cacheDir)) {
			cacheDir += "files/cache/";
			File f = new File(cacheDir);
			if (!f.exists()) {
				f.mkdirs();
			}
		}
		return cacheDir;
	}

	/**
	 * Builds the path from the Context's internal files directory, so unlike the other path
	 * helpers it does not depend on external storage.
	 */
	public static String getOauthFilePath(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append(context.getFilesDir().getPath());
		sb.append(File.separator);
		sb.append("oauth.txt");
		return sb.toString();
	}

	/**
	 * Returns null when storage is unmounted; otherwise it creates the picture directory if needed
	 * and appends fileName unchecked.
	 */
	public static String getPicturePath(String fileName) {
		String filePath = null;
		if (FileUtils.isSdCardMounted()) {
			File sdDir = Environment.getExternalStorageDirectory();
			String path = sdDir.toString() + "/DCIM/zhima/";
			File imgDir = new File(path);
			if (!imgDir.exists()) {
				imgDir.mkdirs();
			}
			filePath = path + fileName;
		}
		return filePath;
	}

	/**
	 * Returns the text after the last '/', or the input unchanged when it is empty, has no slash
	 * or ends in one: "a/b.png" gives "b.png", but "a/b/" gives "a/b/".
	 */
	public static String getFileName(String path) {
		String fileName = path;
		if (!TextUtils.isEmpty(path)) {
			int pos = path.lastIndexOf('/');
			if (pos >= 0 && path.length() > (pos + 1)) {
				fileName = path.substring(pos + 1);
			}
		}
		return fileName;
	}

	/**
	 * pos > 0 rejects a leading dot and the upper bound rejects a trailing one, so "x.jpg" gives
	 * "jpg" while ".nomedia" comes back whole; dots in directory names also count, so "a.b/c"
	 * gives "b/c".
	 */
	public static String getFileExtension(String path) {
		String ext = path;
		if (!TextUtils.isEmpty(path)) {
			int pos = path.lastIndexOf('.');
			if (pos > 0 && pos < path.length() - 1) {
				ext = path.substring(pos + 1);
			}
		}
		return ext;
	}

	/**
	 * Only the exact MEDIA_MOUNTED state counts, so a read-only mount is treated as unmounted.
	 */
	public static boolean isSdCardMounted() {
		String status = Environment.getExternalStorageState();
		return status.equals(Environment.MEDIA_MOUNTED);
	}

	public static String getMimeType(String url) {
		if (TextUtils.isEmpty(url)) {
			return "application/octet-stream";
		}
		String mimeType = mimeType = "application/octet-stream";
		int pos = url.lastIndexOf(".");
		// The bound allows a trailing dot, which gives an empty extension and keeps the default;
		// the extension is lowercased, so "PHOTO.JPG" maps to image/jpeg.
		if (pos > 0 && pos <= url.length() - 1) {
			String ext = url.substring(pos + 1).toLowerCase();
			if (ext.equals("gz")) {
				mimeType = "application/x-gzip";
			} else if (ext.equals("txt")) {
				mimeType = "text/plain";
			} else if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("jpe")) {
				mimeType = "image/jpeg";
			} else if (ext.equals("gif")) {
				mimeType = "image/gif";
			} else if (ext.equals("png")) {
				mimeType = "image/png";
			} else if (ext.equals("mp3")) {
				mimeType = "audio/mpeg";
			} else if (ext.equals("mpg") || ext.equals("mpeg") || ext.equals("mpe")) {
				mimeType = "video/mpeg";
			} else if (ext.equals("pdf")) {
				mimeType = "application/pdf";
			} else if (ext.equals("z")) {
				mimeType = "application/x-compress";
			} else if (ext.equals("zip")) {
				mimeType = "application/x-zip-compressed";
			} else if (ext.equals("wav")) {
				mimeType = "audio/x-wav";
			} else if (ext.equals("aac")) {
				mimeType = "audio/aac";
			} else if (ext.equals("m4a")) {
				mimeType = "audio/m4a";
			} else if (ext.equals("m4v")) {
				mimeType = "video/mp4";
			}
		}
		return mimeType;
	}

	/**
	 * Accepts only the JPEG spellings and png, in any case; a gif returns false here even though
	 * getMimeType recognizes it.
	 */
	public static boolean isImageFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		boolean yes = false;;
		int pos = path.lastIndexOf(".");
		if (pos > 0 && pos <= path.length() - 1) {
			String ext = path.substring(pos + 1).toLowerCase();
			if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("jpe")) {
				yes = true;
			} else if (ext.equals("png")) {
				yes = true;
			}
		}
		return yes;
	}

	/**
	 * Allocates inStream.available() bytes and fills them with a single read call; an IOException
	 * is logged and yields null.
	 */
	private static byte[] readStream(InputStream inStream) {
		byte[] buffer = null;
		try {
			buffer = new byte[inStream.available()];
			inStream.read(buffer);
		} catch (IOException e) {
			Logger.getLogger("FileHelper").error(e.getMessage(), e);
			buffer = null;
		}
		return buffer;
	}

	/**
	 * Returns null for an empty path, or when the file cannot be opened or read, after logging the
	 * error.
	 */
	public static byte[] readFileBytes(String path) {
		byte[] data = null;
		if (!TextUtils.isEmpty(path)) {
			try {
				File file = new File(path);
				InputStream inStream = new FileInputStream(file);
				data = readStream(inStream);
				inStream.close();
			} catch (FileNotFoundException e) {
				Logger.getLogger("FileHelper").error(e.getMessage(), e);
			} catch (IOException e) {
				Logger.getLogger("FileHelper").error(e.getMessage(), e);
			}
		}
		return data;
	}

	/**
	 * Creates or truncates the file at path; any exception, including a null data array or a
	 * missing parent directory, is logged and yields false.
	 */
	public static boolean writeFileBytes(String path, byte[] data) {
		boolean ok = false;
		FileOutputStream outStream = null;
		try {
			outStream = new FileOutputStream(path);
			outStream.write(data, 0, data.length);
			// Closing inside the try makes a failed close report false; the finally call covers
			// the paths where an exception skipped this line.
			outStream.close();
			ok = true;
		} catch (Exception e) {
			Logger.getLogger("FileHelper").error(e.getMessage(), e);
		} finally {
			closeQuietly(outStream);
		}
		return ok;
	}

	/**
	 * Renames the file to "update.apk" in its own directory and returns the result of
	 * File.renameTo, which is false when the rename fails.
	 */
	public static boolean renameToUpdate(String path) {
		File file = new File(path);
		String dir = file.getParent();
		StringBuilder sb = new StringBuilder();
		sb.append(dir);
		sb.append(File.separator);
		sb.append("update.apk");
		File newFile = new File(sb.toString());
		return file.renameTo(newFile);
	}

	public static boolean copyFile(String srcPath, String destPath) {
		boolean ok = false;
		InputStream inStream = null;
		OutputStream outStream = null;
		try {
			File src = new File(srcPath);
			File dest = new File(destPath);

			inStream = new FileInputStream(src);
			outStream = new FileOutputStream(dest);

			byte[] buffer = new byte[bufferSize];
			int len;

			// read returns -1 at end of stream, which ends the loop; any existing destination file
			// is overwritten.
			while ((len = inStream.read(buffer)) > 0) {
				outStream.write(buffer, 0, len);
			}

			inStream.close();
			outStream.close();

			ok = true;
		} catch (FileNotFoundException e) {
			Logger.getLogger("FileHelper").error(e.getMessage(), e);
		} catch (IOException e) {
			Logger.getLogger("FileHelper").error(e.getMessage(), e);
		} finally {
			closeQuietly(inStream);
			closeQuietly(outStream);
		}
		return ok;
	}

	/**
	 * Accepts null, so finally blocks can call it even when the stream was never opened; close
	 * errors are logged and swallowed.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				Logger.getLogger("FileHelper").error(e.getMessage(), e);
			}
		}
	}
}
