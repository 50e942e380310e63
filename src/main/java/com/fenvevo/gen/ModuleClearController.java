/*
 * Handles DELETE /code/module, taking a ModuleBean of flags. For each true flag it drops the
 * related tables, deletes Java, Vue or wechat files under the project root and removes menu
 * entries by route. File roots are built from the configured project root directory, the
 * application name and a "/java", "/web" or "/wechat" subfolder. Steps run in source order. An
 * exception from the mapper or menu service stops the rest, while earlier deletions stay done.
 */
package com.fenvevo.gen;

import com.fenvevo.base.config.ConfigSysProperties;
import com.fenvevo.base.util.FileUtils;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.sys.SystemMapper;
import com.fenvevo.sys.menu.SysMenuService;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/code/module")
public class ModuleClearController {
    @Autowired
    SysMenuService sysMenuService;
    @Autowired
    SystemMapper systemMapper;
    @Autowired
    ConfigSysProperties configSysProperties;

    /**
     * Used as the project subfolder under the root directory in every path helper.
     */
    @Value("${spring.application.name}")
    private String applicationName;

    /**
     * Spring injects the menu service through this constructor. The remaining fields are filled by
     * field injection.
     */
    @Autowired
    public ModuleClearController(SysMenuService sysMenuService) {
        this.sysMenuService = sysMenuService;
    }


    /**
     * remove wechat files
     */
    private void removeWechatFiles(String path) {
        // Directories are deleted recursively. Anything else goes through File.delete, whose false
        // result for a missing path is ignored.
        File file = new File(getWechatRoot() + path);
        if (file.isDirectory())
            FileUtils.deleteDir(file);
        else file.delete();
    }

    /**
     * dir picks the folder under the web root. For example, "/static" and "/gen/" resolve to
     * <root>/<app>/web/static/gen/.
     */
    private void removeVueFiles(String dir, String path) {
        File file = new File(getVueRoot() + dir + path);
        if (file.isDirectory())
            FileUtils.deleteDir(file);
        else file.delete();
    }

    /**
     * Defaults to the web src folder, so "/page/gen" means web/src/page/gen.
     */
    private void removeVueFiles(String path) {
        removeVueFiles("/src", path);
    }

    /**
     * remove java files
     */
    private void removeJavaFiles(String path) {
        // Paths are relative to src/main, so callers prefix them with "/java/..." or
        // "/resources/...".
        File file = new File(javaRoot() + "/src/main" + path);
        if (file.isDirectory())
            FileUtils.deleteDir(file);
        else file.delete();
    }
    /**
     * Removes paths under the test sources tree src/test/java.
     */
    private void removeJavaTestFiles(String path) {
        File file = new File(javaRoot() + "/src/test/java" + path);
        if (file.isDirectory())
            FileUtils.deleteDir(file);
        else file.delete();
    }

    /**
     * Always returns success once all selected steps finish; individual file deletion results are
     * not reported.
     */
    @DeleteMapping
    public ResultVO moduleRemove(@RequestBody ModuleBean param) {
        // 删除layui相关文件
        if(param.layui) {
            removeJavaFiles("/resources/public/");
        }

        // 删除bmob.js
        if(param.bmob) {
            removeVueFiles("/common/bmob.js");
        }

        // 删除代码在线编辑
        if(param.codeOnline) {
            removeVueFiles("/page/module/code-online/");
        }

        // 删除高级组件
        if(param.advanceComponents) {
            removeVueFiles("/components/advance/");
            removeVueFiles("/dex-advance.js");
        }

        // 删除移动端
        if(param.mobile) {
            removeVueFiles("/page/mobile/");
        }

        if (param.javaTemplateRemove) {
            // Menu rows for these routes are removed one at a time before the files are deleted.
            String[] arr = new String[]{"/code-gen", "/zookeeper-inspect", "/kafka-inspect", "/table-gen", "/wanglei", "/table-gen", "/module-clear", "/menu", "/org"};
            for(String route : arr) {
                sysMenuService.deleteByRoute(route);
            }
            removeJavaFiles("/java/com/fenvevo/binder/");
            removeJavaFiles("/resources/mapper/binder/");
            removeJavaFiles("/resources/templates/");
            removeJavaTestFiles("/com/fenvevo/binder/gen/generater/");
        }
        if (param.vueTemplateRemove) {
            removeVueFiles("/page/gen");
            removeVueFiles("/static", "/gen/");
        }
        if (param.wechatExamples) removeWechatFiles("/examples");

        // Each module branch drops its tables, deletes its backend and page folders, then removes
        // its menu routes.
        if (param.banner) {
            deleteTable("tb_banner");
            removeJavaFiles("/java/com/fenvevo/module/banner");
            removeVueFiles("/page/module/banner");
            sysMenuService.deleteByRoute("/tb_banner");
        }

        // 删除订单
        if (param.order) {
            deleteTable("tb_order");
            removeJavaFiles("/java/com/fenvevo/module/order");
            removeVueFiles("/page/module/order");
            sysMenuService.deleteByRoute("/tb_order");
        }

        // 删除商品
        if (param.product) {
            deleteTable("tb_product");
            deleteTable("tb_product_category");
            removeJavaFiles("/java/com/fenvevo/module/product");
            removeVueFiles("/page/module/product");
            sysMenuService.deleteByRoute("/tb_product");
            sysMenuService.deleteByRoute("/tb_product_category");
        }

        // 删除位置
        if (param.location) {
            deleteTable("tb_location");
            removeJavaFiles("/java/com/fenvevo/module/location");
            removeVueFiles("/page/module/location");
            sysMenuService.deleteByRoute("/tb_location");
        }

        // 删除签到
        if (param.clockIn) {
            deleteTable("tb_clock_in");
            removeJavaFiles("/java/com/fenvevo/module/sign");
            removeVueFiles("/page/module/sign");
            sysMenuService.deleteByRoute("/tb_clock_in");
        }

        // 删除请假
        if (param.leave) {
            deleteTable("tb_leave");
            removeJavaFiles("/java/com/fenvevo/module/leave");
            removeVueFiles("/page/module/leave");
            sysMenuService.deleteByRoute("/tb_leave");
        }

        // 删除课程
        if (param.course) {
            deleteTable("tb_course");
            removeJavaFiles("/java/com/fenvevo/module/course");
            removeVueFiles("/page/module/course");
            sysMenuService.deleteByRoute("/tb_course");
        }

        // 删除问卷
        if (param.wenjuan) {
            deleteTable("tb_wenjuan");
            deleteTable("tb_wenjuan_record");
            removeJavaFiles("/java/com/fenvevo/module/wenjuan");
            removeVueFiles("/page/module/wenjuan");
            sysMenuService.deleteByRoute("/tb_wenjuan");
            sysMenuService.deleteByRoute("/tb_wenjuan_edit");
            sysMenuService.deleteByRoute("/tb_wenjuan_record");
        }

        // 删除通知
        if (param.notice) {
            deleteTable("tb_cms_notice");
            removeJavaFiles("/java/com/fenvevo/module/cms/notice");
            removeVueFiles("/page/module/cms/notice");
            sysMenuService.deleteByRoute("/tb_cms_notice");
        }

        // 删除CMS
        if (param.cmsInfo) {
            deleteTable("tb_cms_info");
            removeJavaFiles("/java/com/fenvevo/module/cms/info");
            removeVueFiles("/page/module/cms/info");
            sysMenuService.deleteByRoute("/tb_cms_info");
        }

        // 删除收藏
        if (param.favorite) {
            deleteTable("tb_cms_favorite");
            removeJavaFiles("/java/com/fenvevo/module/cms/favorite");
            removeVueFiles("/page/module/cms/favorite");
            sysMenuService.deleteByRoute("/tb_cms_favorite");
        }

        // 删除评论
        if (param.reply) {
            deleteTable("tb_cms_reply");
            removeJavaFiles("/java/com/fenvevo/module/cms/reply");
            removeVueFiles("/page/module/cms/reply");
            sysMenuService.deleteByRoute("/tb_cms_reply");
        }

        // Runs on every call, whatever flags are set.
        deleteTable("tb_oscar_info");
        removeJavaFiles("/java/com/fenvevo/module/oscar");
        removeVueFiles("/page/module/oscar");
        sysMenuService.deleteByRoute("/tb_oscar_info");

        return ResultVO.success();
    }

    /**
     * IF EXISTS makes a missing table a no-op. The name is concatenated into the SQL, and every
     * call here passes a literal.
     */
    private void deleteTable(String tableName) {
        System.out.println("开始删除表：" + tableName);
        systemMapper.exec("DROP TABLE IF EXISTS " + tableName);
    }

    private String javaRoot() {
        // Example: root "/srv" and application "demo" give "/srv/demo/java", using File.separator
        // first and a hard-coded "/java" after it.
        return this.configSysProperties.getProjectRootDir() + File.separator + applicationName+ "/java";
    }

    private String getVueRoot() {
        return this.configSysProperties.getProjectRootDir() + File.separator + applicationName + "/web";
    }

    private String getWechatRoot() {
        return this.configSysProperties.getProjectRootDir() + File.separator + applicationName + "/wechat";
    }
}
