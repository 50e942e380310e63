/*
 * Binds the config.sys properties into a Spring bean with Lombok-generated accessors; rootPath
 * defaults to the JVM working directory unless a property overrides it.
 */
package com.fenvevo.base.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "config.sys")
@Data
public class ConfigSysProperties {

    private int sessionTimeout;

    private String salt;

    private String uploadPath;

    private String packageModuleName;

    private String projectRootDir;

    private String rootPath = System.getProperty("user.dir");

}
