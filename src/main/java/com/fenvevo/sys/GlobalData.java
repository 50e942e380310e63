/*
 * Prepares the database at startup and keeps a static table of users by id. On init, createDb
 * connects to information_schema, creates the application's database if it is absent, and then
 * runs dbInit. dbInit runs the classpath script data.sql only when that database has no tables.
 * Next, refreshUser loads every user the user service returns into the shared static map. The
 * static lookups read that map, so they depend on init having run, and refreshUser can be called
 * again later to rebuild it.
 */
package com.fenvevo.sys;

import com.fenvevo.sys.user.SysUser;
import com.fenvevo.sys.user.SysUserService;

import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.sql.DataSource;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;

@Service
@Order(value = -100)
public class GlobalData {
    private final ApplicationContext applicationContext;
    private final SysUserService sysUserService;
    @Value("${spring.application.name}")
    private String appName;
    @Value("${spring.datasource.url}")
    private String url;
    @Value("${spring.datasource.username}")
    private String username;
    @Value("${spring.datasource.password}")
    private String password;
    @Value("${spring.datasource.driver-class-name}")
    private String driverClassName;

    /**
     * Stays null until init runs. Each refreshUser call assigns a newly built map in place of the
     * old one.
     */
    private static Map<Integer, SysUser> userMap;

    @Autowired
    public GlobalData(ApplicationContext applicationContext,
                      SysUserService sysUserService) {
        this.applicationContext = applicationContext;
        this.sysUserService = sysUserService;
    }

    /**
     * 创建数据库
     */
    private void createDb() {
        // The url is split on the application name, and the part before it is taken as the server
        // prefix. For example, a url shaped prefix + appName + suffix connects to prefix +
        // information_schema. That schema exists before the application database does, so the
        // CREATE can run there.
        String[] split = url.split(appName);
        String dbSql = "CREATE DATABASE IF NOT EXISTS " + appName + " DEFAULT CHARACTER SET utf8 DEFAULT COLLATE utf8_general_ci";
        try {
            Class.forName(driverClassName);
            try (Connection conn = DriverManager.getConnection(split[0] + "information_schema", username, password);
                 Statement statement = conn.createStatement()) {
                statement.execute(dbSql);
            }
            // dbInit runs only if the CREATE succeeded. A failure in either step is printed, and
            // startup goes on to refreshUser.
            dbInit();
        } catch (Exception se) {
            se.printStackTrace();
        }
    }

    private void dbInit() throws Exception {
        // 初始化sql
        DataSource dataSource = applicationContext.getBean(DataSource.class);
        boolean firstRun = true;
        try (Connection connection = dataSource.getConnection();
             Statement statement = connection.createStatement()) {
            // 首次判断数据库是否为空
            ResultSet rs = statement.executeQuery("SELECT COUNT(TABLE_NAME) AS CNT FROM " +
                    "information_schema.TABLES WHERE TABLE_SCHEMA='" + appName + "'");
            // The count query returns one row. A table count above zero marks the schema as
            // already populated, so data.sql runs only against a schema with no tables.
            while (rs.next()) {
                int cnt = rs.getInt("CNT");
                if (cnt > 0) {
                    firstRun = false;
                }
            }
            if (firstRun) {
                ScriptRunner runner = new ScriptRunner(connection);
                try (Reader resourceAsReader = Resources.getResourceAsReader("data.sql")) {
                    runner.runScript(resourceAsReader);
                }
            }
        }
    }

    @PostConstruct
    public void init() {
        createDb();
        // 查询所有用户
        refreshUser();
    }

    public void refreshUser() {
        // A fresh map is built on each call, so users the service no longer returns drop out. If
        // an id appears twice, the later user replaces the earlier one.
        userMap = new HashMap<Integer, SysUser>();
        List<SysUser> list = sysUserService.findUserRoleList(new SysUser());
        for (SysUser user : list) {
            // 记录map
            userMap.put(user.getId(), user);
        }
    }

    public static SysUser getSysUser(final Integer userId) {
        return userMap.get(userId);
    }

    public static String getUserName(Integer userId) {
        SysUser sysUser = getSysUser(userId);
        // An unknown id gives an empty name rather than null.
        if (sysUser == null) {
            return "";
        }
        return sysUser.getCnName();
    }
}
