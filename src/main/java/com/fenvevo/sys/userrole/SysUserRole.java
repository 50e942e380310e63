/*
 * Join row linking one user id to one role id.
 */
package com.fenvevo.sys.userrole;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *	用户角色关系
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class SysUserRole extends AbstractEntity<SysUserRole> {
    Integer userId;
    Integer roleId;
}
