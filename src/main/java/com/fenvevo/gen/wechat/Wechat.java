/*
 * Holds per-page generation settings; Lombok supplies accessors such as isGenForm, and each flag
 * defaults to false.
 */
package com.fenvevo.gen.wechat;

import lombok.Data;

@Data
public class Wechat {
    String title;

    String fileName;
    String filePath;
    String controllerPath;
    boolean loadMoreBtn=false;
    boolean searchBar=false;
    boolean banner=false;
    boolean recommend=false;
    int listType;
    boolean comment=false;
    boolean genForm=false;
}
