package com.fenvevo;

import com.fenvevo.sys.GlobalData;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestPropertySource;

/**
 * Start against a database that does not exist: the service creates it, runs data.sql and loads
 * the users into GlobalData.
 */
@TestPropertySource(properties = "spring.application.name=oscar_t_start_missing")
public class StartOnMissingDatabaseTest extends WebTestBase {

    @Autowired
    JdbcTemplate jdbc;

    @Test
    public void createsSeedsAndLoadsUsers() throws Exception {
        // The row comes from data.sql, run once the database was created.
        Assert.assertEquals("admin", jdbc.queryForObject("SELECT username FROM sys_user WHERE id = 1", String.class));
        Assert.assertEquals("admin", GlobalData.getSysUser(1).getUsername());
        Assert.assertEquals("管理员", GlobalData.getUserName(1));
        // The seeded admin password works for sign-in.
        Assert.assertNotNull(loginAdmin());
    }
}
