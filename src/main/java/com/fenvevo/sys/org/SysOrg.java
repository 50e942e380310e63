package com.fenvevo.sys.org;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *    组织结构，通过parentId成树
 *
 **/
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class SysOrg extends AbstractEntity<SysOrg> {}
