/*
 * Boots with test.database.empty set, then checks through JdbcTemplate and GlobalData that startup
 * seeded the schema: user 1 linked to role 1, seven sys_dict rows, and admin cached as user 1.
 */
package com.fenvevo;

import com.fenvevo.sys.GlobalData;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestPropertySource;

/**
 * Start against a database that exists but has no tables: GlobalData runs data.sql.
 */
@TestPropertySource(properties = {"spring.application.name=oscar_t_start_empty", "test.database.empty=true"})
public class StartOnEmptyDatabaseTest extends WebTestBase {

    @Autowired
    JdbcTemplate jdbc;

    @Test
    public void globalDataRunsTheScript() {
        Assert.assertEquals(Integer.valueOf(1), jdbc.queryForObject(
                "SELECT COUNT(*) FROM sys_user_role WHERE user_id = 1 AND role_id = 1", Integer.class));
        // The exact row count ties this test to the seed script.
        Assert.assertEquals(Integer.valueOf(7), jdbc.queryForObject("SELECT COUNT(*) FROM sys_dict", Integer.class));
        Assert.assertEquals("admin", GlobalData.getSysUser(1).getUsername());
    }
}
