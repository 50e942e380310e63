/*
 * User data access: a default method runs the mapped statement named findUserRoleList with the
 * entity as its parameter, and a native query selects users by a list of org ids.
 */
package com.fenvevo.sys.user;

import com.fenvevo.base.AbstractMapper;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface SysUserMapper extends AbstractMapper<SysUser> {

    default List<SysUser> findUserRoleList(SysUser entity) {
        return selectList("com.fenvevo.sys.user.SysUserMapper.findUserRoleList", entity);
    }

    @Query(value = "select * from sys_user where org_id in (:orgIds)", nativeQuery = true)
    List<SysUser> findSysUsersByOrgIds(@Param("orgIds") List<Integer> orgIds);
}
