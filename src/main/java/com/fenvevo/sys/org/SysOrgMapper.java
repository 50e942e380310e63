/*
 * Mapper for SysOrg records that adds nothing to the inherited AbstractMapper operations.
 */
package com.fenvevo.sys.org;

import com.fenvevo.base.AbstractMapper;

public interface SysOrgMapper extends AbstractMapper<SysOrg> {

}
