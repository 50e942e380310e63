/*
 * Mapper for SysDesc records that adds nothing to the inherited AbstractMapper operations.
 */
package com.fenvevo.sys.desc;

import com.fenvevo.base.AbstractMapper;

public interface SysDescMapper extends AbstractMapper<SysDesc> {

}
