/*
 * Returns a description record for the system. It loads a stored SysDesc by example, or starts
 * from an empty one, then overwrites its schema, package, path and module fields from
 * configuration.
 */
package com.fenvevo.sys.desc;

import com.fenvevo.base.AbstractController;
import com.fenvevo.base.config.ConfigSysProperties;
import com.fenvevo.base.vo.ResultVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *    描述
 *
 **/
@RestController
@RequestMapping("/sys/desc")
public class SysDescController extends AbstractController<SysDescService, SysDesc> {

    @Autowired
    ConfigSysProperties config;

    @Value("${spring.application.name:OSCAR}")
    private String applicationName;

    @Value("${mybatis.type-aliases-package:com.jlt}")
    private String packageRootName;

    /**
     * Returns echostr unchanged as plain text; signature, timestamp and nonce are accepted but
     * never read.
     */
    @GetMapping(value = "test", produces = MediaType.TEXT_PLAIN_VALUE)
    public String test(String signature, String timestamp, String nonce, String echostr) {
        return echostr;
    }

    @GetMapping
    public ResultVO findObject(SysDesc sysDesc) {
        SysDesc result = service.get(sysDesc).orElse(new SysDesc());
        result.setSchema(applicationName);
        // Joins the alias package and the configured module name, e.g. com.jlt plus sys gives
        // com.jlt.sys.
        result.setPackageName(packageRootName + "." + config.getPackageModuleName());
        // replaceAll removes every occurrence of assets/, so /data/assets/ becomes /data/.
        result.setProjectPath(config.getUploadPath().replaceAll("assets/", ""));
        result.setModuleName(config.getPackageModuleName());
        return success(result);
    }
}
