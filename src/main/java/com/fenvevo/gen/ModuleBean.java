/*
 * Request body of boolean flags; each true flag tells the module removal endpoint to delete one
 * group of tables, files or menus.
 */
package com.fenvevo.gen;

import lombok.Data;

@Data
public class ModuleBean {
    // 模块表删除
    boolean banner,order,product,location,clockIn,leave,course,wenjuan;

    // cms模块删除
    boolean notice,reply,cmsInfo,favorite;

    // 模板删除，生成器，测试
    boolean javaTemplateRemove, vueTemplateRemove, wechatExamples;

    // api功能：layui
    boolean layui,bmob,advanceComponents,mobile,codeOnline;
}
