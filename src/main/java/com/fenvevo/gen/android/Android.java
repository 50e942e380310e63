/*
 * Lombok bean holding a file path, package name and title as strings.
 */
package com.fenvevo.gen.android;

import lombok.Data;

@Data
public class Android {
    String filePath;
    String packageName;
    String title;
}
