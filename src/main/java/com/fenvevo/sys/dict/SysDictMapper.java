/*
 * Mapper for SysDict records that adds nothing to the inherited AbstractMapper operations.
 */
package com.fenvevo.sys.dict;

import com.fenvevo.base.AbstractMapper;

public interface SysDictMapper extends AbstractMapper<SysDict> {

}
