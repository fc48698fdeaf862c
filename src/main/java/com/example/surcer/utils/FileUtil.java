/*
 * Static file-system helpers around java.io.File. Each helper validates its input and logs a
 * warning on bad input instead of throwing. Failures are reported as false, 0 or null. Several
 * methods have a String overload that checks for an empty path, builds a File and delegates to the
 * File version. Directory creation is gated on SDCardUtil reporting mounted storage.
 */
package com.example.surcer.utils;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    private static final String TAG = "FileUtil";

    // 删除目录
    public static boolean deleteDir(String path) {
        // An empty or null path returns false before any File is built.
        if (MyTextUtils.isEmpty(path)) {
            LogHelper.w(TAG, "deleteDir, path is null.");
            return false;
        }
        File dir = new File(path);
        return deleteDir(dir);
    }

    // 删除目录
    public static boolean deleteDir(File dir) {
        // A missing path counts as failure. Every other case below returns true.
        if (dir == null || !dir.exists()) {
            LogHelper.w(TAG, "deleteDir, path: " + (dir == null ? null : dir.getAbsolutePath()) + " not exits.");
            return false;
        }
        if (dir.isFile()) {
            dir.delete();
        } else if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // A null listing (an I/O error) and an empty directory are both handled by deleting
            // the directory itself directly.
            if (files == null || files.length == 0) {
                dir.delete();
                return true;
            }

            // Children are removed first, recursing into subfolders, because File.delete() cannot
            // remove a non-empty directory. The results of these individual deletes are not
            // checked.
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                deleteDir(file);
            }
            dir.delete();
        }
        // True here means only that the path existed; it does not confirm that everything was
        // removed.
        return true;
    }

    /**
     * 删除指定文件
     * 
     * 
     * @param filePath 文件绝对路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(String filePath) {
        // Stays false unless every check passes and delete() succeeds.
        boolean isDeleted = false;

        if (!MyTextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (!file.exists()) {
                LogHelper.w(TAG, "the file is not exist while delete the file");
            } else {
                // Deletion is attempted only when the file is both readable and writable.
                if (!file.canRead() || !file.canWrite()) {
                    LogHelper.w(TAG, "has no permission to can or write while delete the file");
                } else {
                    // A directory passes the existence and permission checks but is refused here,
                    // so directories need deleteDir.
                    if (!file.isFile()) {

                        LogHelper.w(TAG, "the file does not represents a file on the underlying file system");
                    } else {
                        isDeleted = file.delete();
                    }
                }
            }
        }
        return isDeleted;

    }

    /**
     * 判断指定文件是否存在
     * @param filePath 文件绝对路径
     * @return 文件是否存在
     * 
     */
    public static boolean isExist(String filePath) {
        boolean isFileExist = false;
        if (!MyTextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                isFileExist = true;
            }
        }
        return isFileExist;
    }

    public static boolean renameFile(String oldPath, String newPath) {
        boolean result = false;
        File oldF = new File(oldPath);
        // The parent directory is checked before the file itself, which makes the warning name the
        // missing directory.
        if (!oldF.getParentFile().exists()) {
            LogHelper.w(TAG, "renameFile, directory: " + oldF.getParentFile().getAbsolutePath() + " is not exists.");
        } else if (!oldF.exists()) {
            LogHelper.w(TAG, "renameFile, file: " + oldF.getAbsolutePath() + " is not exists.");
        } else {
            // Returns renameTo's own result. That call can fail, for example across file systems
            // or when the target already exists, depending on the platform.
            result = oldF.renameTo(new File(newPath));
            LogHelper.d(TAG, "renameFile, oldPath: " + oldPath + " ,newPath: " + newPath + " ,result: " + result);
        }
        return result;
    }

    /**
     * Returns 0 for an empty name, a missing path or a directory, so 0 alone cannot tell those
     * cases from an empty file.
     */
    public static long getFileLength(String fileName) {
        long length = 0;
        if (MyTextUtils.isEmpty(fileName)) {
            LogHelper.w(TAG, "getFileLength, fileName is null.");
        } else {
            File f = new File(fileName);
            if (!f.exists()) {
                LogHelper.w(TAG, "getFileLength, fileName: " + fileName + " is not exists");
            } else {
                if (f.isFile()) {
                    length = f.length();
                }
            }
        }
        return length;
    }

    public static boolean createDirectory(File dir) {
        boolean result = false;
        // Requires mounted external storage even when dir points somewhere else.
        if (!SDCardUtil.isMounted()) {
            LogHelper.w(TAG, "createDirectory, sdcard was unmounted.");
        } else if (dir == null) {
            LogHelper.w(TAG, "createDirectory, file is null.");
        } else {
            // An existing path counts as success without calling mkdirs().
            if (!dir.exists()) {
                result = dir.mkdirs();
            } else {
                result = true;
            }
        }
        return result;
    }

    public static boolean createDirectory(String dirs) {
        boolean result = false;
        if (!SDCardUtil.isMounted()) {
            LogHelper.w(TAG, "createDirectory, sdcard was unmounted.");
        } else if (MyTextUtils.isEmpty(dirs)) {
            LogHelper.w(TAG, "createDirectory, dirs is null.");
        } else {
            File dir = new File(dirs);
            result = createDirectory(dir);
        }
        return result;

    }

    /**
     * Creates any missing parent directories first. An already existing file also returns true.
     */
    public static boolean createFile(String fileName) {
        boolean result = false;
        if (MyTextUtils.isEmpty(fileName)) {
            LogHelper.w(TAG, "createFile, fileName is null.");
        } else {
            File f = new File(fileName);
            boolean mkdirs = true;
            if (!f.getParentFile().exists()) {
                mkdirs = f.getParentFile().mkdirs();
            }
            if (!mkdirs) {
                LogHelper.i(TAG, "createFile, mkdir: " + f.getParentFile().getAbsolutePath() + " --" + mkdirs);
            }
            // The file is created only when its parent directory exists or was just made.
            if (mkdirs) {
                if (!f.exists()) {
                    try {
                        // An IOException is caught, printed and turned into a false result.
                        result = f.createNewFile();
                    } catch (IOException e) {
                        result = false;
                        e.printStackTrace();
                    }
                } else {
                    result = true;
                }
                if (!result) {
                    LogHelper.w(TAG, "createFile, mkFile: " + f.getAbsolutePath() + " --" + result);
                }
            }

        }
        return result;
    }

    /**
     * Returns null when the directory is missing, but an empty array when listFiles() itself
     * returns null. Callers can therefore tell a missing directory from an unreadable one.
     */
    public static File[] listFiles(File fileDir) {
        File[] files = null;
        if (fileDir == null || !fileDir.exists()) {
            LogHelper.w(TAG, "listFiles, fileDir not exits.");
        } else {
            files = fileDir.listFiles();
            if (files == null) {
                files = new File[0];
            }
        }
        return files;
    }

    public static File[] listFiles(String dirPath) {
        File[] files = null;
        // An empty path yields null, the same result as a missing directory.
        if (MyTextUtils.isEmpty(dirPath)) {
            LogHelper.w(TAG, "listFiles, dirPath is null.");
        } else {
            File dir = new File(dirPath);
            files = listFiles(dir);
        }
        return files;

    }

}
