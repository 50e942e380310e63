/*
 * On startup, reads the Hikari pool's JDBC settings and connects to the server without naming a
 * schema. It then counts the configured database in information_schema. If the database is absent,
 * it creates it with utf8 and runs the DDL script named by config.database.ddl against the pooled
 * data source; otherwise it only logs. SQL errors from the check or the creation are printed and
 * do not stop startup.
 */
package com.fenvevo.base.config;

import cn.hutool.log.StaticLog;

import com.zaxxer.hikari.HikariDataSource;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * 项目启动时，{@link PostConstruct} 注解的方法会被容器自动扫描执行，在该方法内检查数据库及其初始化，并执行数据初始化脚本。<br>
 * initialized 启动的优先级
 */
@Configuration
@Order(1)
public class InitDatabaseOnStart {

    @Resource
    private HikariDataSource dataSource;

    @Value("${config.database.ddl}")
    private org.springframework.core.io.Resource resource;


    @PostConstruct
    public void init() throws ClassNotFoundException, URISyntaxException {
        String driver = dataSource.getDriverClassName();
        String username = dataSource.getUsername();
        String password = dataSource.getPassword();
        String url = dataSource.getJdbcUrl();

        URI uri = new URI(url.replace("jdbc:", ""));
        String path = uri.getPath();
        String database = path.replace("/", "");

        Class.forName(driver);
        String connectUrl = url.split(path)[0];
        try (Connection connection = DriverManager.getConnection(connectUrl, username, password);
             Statement statement = connection.createStatement()) {
            ResultSet rs = statement.executeQuery("SELECT COUNT(*) from information_schema.SCHEMATA where SCHEMA_NAME = '" + database + "'");
            if (rs.next()) {
                // 数据库没有建立
                if (rs.getInt(1) == 0) {
                    StaticLog.info("{} not exists, start create it.", database);
                    statement.executeUpdate("CREATE DATABASE IF NOT EXISTS `" + database + "` DEFAULT CHARACTER SET = `utf8` COLLATE `utf8_general_ci`;");

                    // 执行数据初始化
                    runScript();
                } else {
                    StaticLog.info("{} exists.", database);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行数据初始化脚本
     */
    private void runScript() {
        ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
        populator.setContinueOnError(false);
        populator.setSqlScriptEncoding("utf-8");
        populator.addScript(resource);
        // The script runs through the pooled data source, which targets the database just created;
        // with continueOnError false, the first failing statement aborts the script.
        DatabasePopulatorUtils.execute(populator, dataSource);
        StaticLog.info("data.sql run successfully!");
    }

}
