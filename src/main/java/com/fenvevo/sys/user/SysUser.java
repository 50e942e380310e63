/*
 * User entity with stored login, profile and org fields. newPassword, smsCode, roleId, roleIds,
 * roleIdsStr and roleName are transient request or display values, and roleIds starts empty rather
 * than null.
 */
package com.fenvevo.sys.user;

import com.fenvevo.base.AbstractEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统用户
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class SysUser extends AbstractEntity<SysUser> {
    String username;
    /** md5(密码 + salt) */
    String password;
    String cnName;
    String mobile;
    /** 微信openid */
    String openid;
    Integer orgId;

    /** 修改密码时的新密码 */
    @Transient
    String newPassword;
    /** 短信验证码 */
    @Transient
    String smsCode;
    /** 当前角色 */
    @Transient
    Integer roleId;
    @Transient
    List<Integer> roleIds = new ArrayList<>();
    /** 逗号分隔的角色ID，findUserRoleList查询得到 */
    @Transient
    String roleIdsStr;
    @Transient
    String roleName;
}
