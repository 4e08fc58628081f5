/*
 * Static helpers over java.io.File and Android storage: probing external storage, checking
 * existence, creating, copying, deleting, renaming and sizing files and folders, formatting byte
 * counts, and reading or writing text and streams. Most helpers report failure by returning false
 * or null, or by doing nothing. The readFile, readLines and writeFile methods instead let
 * IOException reach the caller. Copy and write paths call makeDirs or createFile before opening a
 * stream, so the parent folder or target exists first. FileLocation holds a directory and a file
 * name and routes its checks and writes through these helpers.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zenrinex.whome.app.utils.log.LogUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils
{
   /**
    * Binary units: 1 KB is 1,024 bytes, 1 MB is 1,048,576 and 1 GB is 1,073,741,824;
    * formatFileSize picks its unit by comparing against them.
    */
   private static final long KB_SIZE = 1024;
   private static final long MB_SIZE = KB_SIZE * 1024;
   private static final long GB_SIZE = MB_SIZE * 1024;
   private static final String TOOLKIT_DIR_SUFFIX = "/.sky-toolkit";
   private static final String TOOLKIT_MARKER = "sky-toolkit";
   
   /**
    * Tests writability by writing the marker text into a hidden file at the external storage root,
    * replacing its contents on each call. Returns true only when media is mounted and both the
    * write and the close succeed.
    */
   public static boolean canWriteExternalStorage(Context context)
   {
      String sdCardStatus = Environment.getExternalStorageState();
      String externalStorage = Environment.getExternalStorageDirectory().getPath();
      
      if (Environment.MEDIA_MOUNTED.equals(sdCardStatus))
      {
         try
         {
            File f = new File(externalStorage + TOOLKIT_DIR_SUFFIX);
            OutputStream out = new FileOutputStream(f);
            try
            {
               out.write(TOOLKIT_MARKER.getBytes());
            }
            finally
            {
               // Closing in finally releases the stream even when write fails; an IOException from
               // either step falls into the catch, giving false.
               out.close();
            }
            
            return true;
         }
         catch (IOException e)
         {
            LogUtils.logInfo("Write external storage failed, using internal storage");
         }
      }
      
      return false;
   }
   
   public static String getDatabaseDir(Context context)
   {
      // getDatabasePath only resolves a path inside the app's database folder and creates nothing;
      // the file name just provides a child whose parent is that folder.
      return context.getDatabasePath("dummy.db").getParent();
   }
   
   /**
    * Check if a file exists
    * 
    * @param directory
    * @param fileName
    * @return File exists or not
    */
   public static boolean fileExists(String directory, String fileName)
   {
      // Joins by plain concatenation, so directory needs a trailing separator: "/data/x" with
      // "a.txt" checks "/data/xa.txt".
      return fileExists(directory + fileName);
   }
   
   /**
    * Check if a file exists
    * 
    * @param filePath
    * @return File exists or not
    */
   public static boolean fileExists(String filePath)
   {
      File file = new File(filePath);
      // Also requires read permission; a readable directory counts as existing.
      return file.exists() && file.canRead();
   }
   
   public static boolean fileExists(File file)
   {
      if (file == null)
      {
         return false;
      }
      return file.exists() && file.canRead();
   }
   
   public static void makeDirs(String directory)
   {
      File myFile = new File(directory);
      if (!myFile.exists())
      {
         // mkdirs also creates missing parents.
         myFile.mkdirs();
      }
   }
   
   public static void ensureDirectory(File file, boolean isDirectory)
   {
      if (file != null && !file.exists())
      {
         if (isDirectory)
         {
            file.mkdirs();
         }
         else
         {
            // For a file target only its parent folders are made; creating the file is left to the
            // caller.
            file.getParentFile().mkdirs();
         }
      }
   }
   
   /**
    * Copy file
    * 
    * @param iPathFile
    * @param oPathFile
    */
   public static void copyFile(String iPathFile, String oPathFile)
   {
      copyFile(new File(iPathFile), new File(oPathFile));
   }
   
   /**
    * Returns false without touching the output if the input is missing, not a regular file or
    * unreadable. Otherwise the existing output is deleted, parent folders are made, and the data
    * is copied in 1 KB chunks.
    */
   public static boolean copyFile(File inputFile, File outputFile)
   {
      if (inputFile == null || outputFile == null)
      {
         return false;
      }
      
      if (!inputFile.exists() || !inputFile.isFile() || !inputFile.canRead())
      {
         return false;
      }
      
      if (outputFile.exists())
      {
         outputFile.delete();
      }
      
      makeDirs(outputFile.getParent());
      
      FileInputStream fosfrom = null;
      FileOutputStream fosto = null;
      
      try
      {
         fosfrom = new FileInputStream(inputFile);
         fosto = new FileOutputStream(outputFile);
         
         byte[] byteBuff = new byte[1024];
         int len;
         while ((len = fosfrom.read(byteBuff)) > 0)
         {
            fosto.write(byteBuff, 0, len);
         }
         
         // Closing before returning true flushes the output; the second close in finally then has
         // no further effect.
         fosfrom.close();
         fosto.close();
         return true;
      }
      catch (Exception e)
      {
         LogUtils.logInfo("Copy file failed. Exception: " + e);
      }
      finally
      {
         closeQuietly(fosfrom);
         closeQuietly(fosto);
      }
      
      return false;
   }
   
   /**
    * With overwrite false an existing target is kept; otherwise FileOutputStream truncates it.
    * Failures are only printed, so callers get no signal.
    */
   public static void copyAsset(Context context, String assertFilePath, String filePath, boolean overwrite)
   {
      File file = new File(filePath);
      if (!overwrite && file.exists())
      {
         return;
      }
      
      makeDirs(file.getParent());
      
      InputStream in = null;
      FileOutputStream fos = null;
      try
      {
         in = context.getAssets().open(assertFilePath);
         fos = new FileOutputStream(file.getPath());
         
         byte[] byteBuff = new byte[1024];
         int len;
         while ((len = in.read(byteBuff)) > 0)
         {
            fos.write(byteBuff, 0, len);
         }
         
         in.close();
         fos.close();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      finally
      {
         closeQuietly(in);
         closeQuietly(fos);
      }
   }
   
   public static void deleteFile(String strFile)
   {
      File file = new File(strFile);
      if (file.exists())
      {
         file.delete();
      }
   }
   
   public static void deleteFile(File file)
   {
      if (file != null && file.exists())
      {
         file.delete();
      }
   }
   
   /**
    * Recursively delete folder
    * 
    * @param filePath
    */
   public static void deleteRecursively(String filePath)
   {
      deleteRecursively(new File(filePath));
   }
   
   /**
    * Renames a directory to name + "_DEL" beside it, so its path is free at once; if the original
    * still exists the rename failed and deletion works in place. Children go first because
    * File.delete removes only empty folders. Example: "/a/cache" becomes "/a/cache_DEL", which is
    * emptied and then removed.
    */
   public static void deleteRecursively(File file)
   {
      // A path that is neither a file nor a directory, such as a missing one, is left alone.
      if (file.isFile())
      {
         file.delete();
      }
      else if (file.isDirectory())
      {
         File file2del = new File(file.getParent(), file.getName() + "_DEL");
         renameFile(file.getPath(), file2del.getPath());
         if (file.exists())
         {
            file2del = file;
         }
         File[] files = file2del.listFiles();
         for (File f : files)
         {
            deleteRecursively(f);
         }
         file2del.delete();
      }
   }
   
   public static void renameFile(String filePathOld, String filePathNew)
   {
      File fileOld = new File(filePathOld);
      if (fileOld.exists())
      {
         File fileNew = new File(filePathNew);
         // The renameTo result is ignored; deleteRecursively instead checks whether the old path
         // still exists.
         fileOld.renameTo(fileNew);
      }
   }
   
   public static long getFolderSize(String path)
   {
      return getFolderSize(new File(path));
   }
   
   /**
    * Adds file lengths recursively and, for each subfolder, also that folder entry's own length(),
    * whose value depends on the filesystem. Null or a plain file gives 0, not the file's length.
    */
   public static long getFolderSize(File file)
   {
      long size = 0;
      if (file != null && file.isDirectory())
      {
         File[] fileList = file.listFiles();
         // listFiles returns null on an I/O error or without permission, which counts as an empty
         // folder.
         if (fileList == null)
         {
            return 0;
         }
         for (int i = 0; i < fileList.length; i++)
         {
            if (fileList[i].isFile())
            {
               size = size + fileList[i].length();
            }
            else if (fileList[i].isDirectory())
            {
               size = size + fileList[i].length();
               size = size + getFolderSize(fileList[i]);
            }
         }
         
         return size;
      }
      
      return 0;
   }
   
   /**
    * Convert file size to string
    * 
    * @param fileS
    * @return string (#.00B, #.00KB, #.00MB or #.00G)
    */
   public static String formatFileSize(long fileS)
   {
      // "#.00" keeps two decimals: 512 gives "512.00B", 1536 gives 1536/1024 = 1.5, so "1.50KB",
      // and 1,073,741,824 gives "1.00G". Zero or negative sizes give "0B".
      DecimalFormat df = new DecimalFormat("#.00");
      String fileSizeString = "";
      if (fileS <= 0)
      {
         fileSizeString = "0B";
      }
      else if (fileS < KB_SIZE)
      {
         fileSizeString = df.format((double) fileS) + "B";
      }
      else if (fileS < MB_SIZE)
      {
         fileSizeString = df.format((double) fileS / KB_SIZE) + "KB";
      }
      else if (fileS < GB_SIZE)
      {
         fileSizeString = df.format((double) fileS / MB_SIZE) + "MB";
      }
      else
      {
         fileSizeString = df.format((double) fileS / GB_SIZE) + "G";
      }
      
      return fileSizeString;
   }
   
   /**
    * Check if external storage available
    * 
    * @return External storage is available or not
    */
   public static boolean isExternalStorageMounted()
   {
      return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
   }
   
   public static String readFile(String filePath) throws IOException
   {
      return readFile(filePath, "utf-8");
   }
   
   /**
    * An empty path, or a path that is not a regular file, returns null, and an empty charset falls
    * back to utf-8. Lines are rejoined with "\r\n" whatever the original separators, and a
    * trailing break is dropped: "a\nb\n" comes back as "a\r\nb".
    */
   public static String readFile(String filePath, String charsetName) throws IOException
   {
      if (TextUtils.isEmpty(filePath))
      {
         return null;
      }
      
      if (TextUtils.isEmpty(charsetName))
      {
         charsetName = "utf-8";
      }
      
      File file = new File(filePath);
      StringBuilder fileContent = new StringBuilder();
      if (!file.isFile())
      {
         return null;
      }
      
      BufferedReader reader = null;
      try
      {
         InputStreamReader is = new InputStreamReader(new FileInputStream(file), charsetName);
         reader = new BufferedReader(is);
         String line;
         boolean firstLine = true;
         while ((line = reader.readLine()) != null)
         {
            if (!firstLine)
            {
               fileContent.append("\r\n");
            }
            firstLine = false;
            fileContent.append(line);
         }
         return fileContent.toString();
      }
      finally
      {
         if (reader != null)
         {
            try
            {
               reader.close();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
      }
   }
   
   public static List<String> readLines(String filePath) throws IOException
   {
      return readLines(filePath, "utf-8");
   }
   
   /**
    * Same null and charset rules as readFile; each entry lacks its line terminator, and an empty
    * file gives an empty list.
    */
   public static List<String> readLines(String filePath, String charsetName) throws IOException
   {
      if (TextUtils.isEmpty(filePath))
      {
         return null;
      }
      
      if (TextUtils.isEmpty(charsetName))
      {
         charsetName = "utf-8";
      }
      
      File file = new File(filePath);
      List<String> fileContent = new ArrayList<>();
      if (!file.isFile())
      {
         return null;
      }
      
      BufferedReader reader = null;
      try
      {
         InputStreamReader is = new InputStreamReader(new FileInputStream(file), charsetName);
         reader = new BufferedReader(is);
         String line;
         while ((line = reader.readLine()) != null)
         {
            fileContent.add(line);
         }
         return fileContent;
      }
      finally
      {
         if (reader != null)
         {
            try
            {
               reader.close();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
      }
   }
   
   /**
    * Empty path or empty content returns false without touching the file. Otherwise createFile
    * makes the file if absent and throws IOException when the parent folder is missing, and
    * FileWriter then appends or truncates per append in the default charset.
    */
   public static boolean writeFile(String filePath, String content, boolean append) throws IOException
   {
      if (TextUtils.isEmpty(filePath))
      {
         return false;
      }
      
      if (TextUtils.isEmpty(content))
      {
         return false;
      }
      
      FileWriter writer = null;
      try
      {
         createFile(filePath);
         writer = new FileWriter(filePath, append);
         writer.write(content);
         writer.flush();
      }
      finally
      {
         if (writer != null)
         {
            try
            {
               writer.close();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
      }
      return true;
   }
   
   public static boolean writeFile(String filePath, InputStream stream) throws IOException
   {
      return writeFile(filePath, stream, false);
   }
   
   /**
    * Unlike the text overload, an empty path or null stream throws NullPointerException instead of
    * returning false.
    */
   public static boolean writeFile(String filePath, InputStream stream, boolean append) throws IOException
   {
      if (TextUtils.isEmpty(filePath))
      {
         throw new NullPointerException("filePath is Empty");
      }
      if (stream == null)
      {
         throw new NullPointerException("InputStream is null");
      }
      return writeFile(new File(filePath), stream, append);
   }
   
   public static boolean writeFile(File file, InputStream stream) throws IOException
   {
      return writeFile(file, stream, false);
   }
   
   /**
    * Copies in 1 KB chunks until read returns -1. The finally closes both the output and the
    * caller's input stream, so this method takes ownership of the stream even on failure.
    */
   public static boolean writeFile(File file, InputStream stream, boolean append) throws IOException
   {
      if (file == null)
      {
         throw new NullPointerException("file = null");
      }
      OutputStream o = null;
      try
      {
         createFile(file.getAbsolutePath());
         o = new FileOutputStream(file, append);
         byte data[] = new byte[1024];
         int length = -1;
         while ((length = stream.read(data)) != -1)
         {
            o.write(data, 0, length);
         }
         o.flush();
      }
      finally
      {
         if (o != null)
         {
            try
            {
               o.close();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
         closeQuietly(stream);
      }
      return true;
   }
   
   public static File createFile(String path) throws IOException
   {
      File file = new File(path);
      // The false result for an existing file is ignored, so that file is returned unchanged; a
      // missing parent folder makes this throw IOException.
      file.createNewFile();
      return file;
   }
   
   /**
    * Close failures are only printed, so cleanup in finally never replaces an exception already in
    * flight.
    */
   private static void closeQuietly(Closeable c)
   {
      if (c != null)
      {
         try
         {
            c.close();
         }
         catch (IOException e)
         {
            e.printStackTrace();
         }
      }
   }
   
   /**
    * File Location (directory with file name)
    */
   static public class FileLocation
   {
      public String directory;
      public String fileName;
      
      /**
       * Copies both string fields, so the new instance points at the same directory and file name.
       */
      public FileLocation(FileLocation fl)
      {
         directory = fl.directory;
         fileName = fl.fileName;
      }
      
      public FileLocation(String directory, String fileName)
      {
         this.directory = directory;
         this.fileName = fileName;
      }
      
      public String getFullPath()
      {
         // Plain concatenation, whereas getFile lets File insert a separator: directory
         // "/sdcard/app" with "a.txt" gives "/sdcard/appa.txt" here but "/sdcard/app/a.txt" from
         // getFile.
         return directory + fileName;
      }
      
      public File getFile()
      {
         return new File(directory, fileName);
      }
      
      public boolean exists()
      {
         // Uses the same concatenation as getFullPath, so it agrees with saveContent but not
         // necessarily with getFile.
         return fileExists(directory, fileName);
      }
      
      public void saveContent(String content)
      {
         // Creates the folder first so StringUtils can write to the concatenated path.
         FileUtils.makeDirs(directory);
         StringUtils.writeStringToFile(content, getFullPath());
      }
   }
}
