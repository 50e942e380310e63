/*
 * Spring service for SysOrg that relies wholly on inherited AbstractService behaviour.
 */
package com.fenvevo.sys.org;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class SysOrgService extends AbstractService<SysOrgMapper, SysOrg> {
}
