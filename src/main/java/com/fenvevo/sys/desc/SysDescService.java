/*
 * Spring service for SysDesc that relies wholly on inherited AbstractService behaviour.
 */
package com.fenvevo.sys.desc;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class SysDescService extends AbstractService<SysDescMapper, SysDesc> {

}
