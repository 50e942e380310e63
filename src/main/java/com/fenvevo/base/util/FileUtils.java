/*
 * Thin static wrappers over Hutool file helpers.
 */
package com.fenvevo.base.util;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.FileUtil;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 读取目录下的文件并转为Base64
     */
    public static String imageToBase64(String dir, String name) {
        // Reads the whole file into memory and returns plain Base64 with no data-URL prefix.
        return Base64.encode(FileUtil.readBytes(new File(dir, name)));
    }

    /**
     * 带点的文件后缀，如".png"，没有后缀时返回""
     */
    public static String getSuffix(String name) {
        // Extension after the dot: "logo.png" gives ".png", while "README" and a null name give
        // "".
        String ext = FileUtil.extName(name);
        return ext == null || ext.isEmpty() ? "" : "." + ext;
    }

    /**
     * 递归删除目录
     */
    public static void deleteDir(File dir) {
        FileUtil.del(dir);
    }
}
