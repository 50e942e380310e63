/*
 * Options for the Vue page generator. The four flags default to "", and VueGen sets a flag to
 * "hide" when its action is off.
 */
package com.fenvevo.gen.vue;

import lombok.Data;

@Data
public class Vue {
    boolean detail;
    boolean add;
    boolean delete;
    boolean update;
    boolean multipleDelete = false;
    boolean userDefined;
    String userDefinedText;
    String userDefinedIcon;
    boolean extend;
    String title;
    String filePath;
    String fileName;
    String addFlag = "";
    String deleteFlag = "";
    String updateFlag = "";
    String detailFlag = "";
    String controllerPath;
}
