/*
 * Declares the oscar info mapper, adding nothing to AbstractMapper.
 */
package com.fenvevo.module.oscar;

import com.fenvevo.base.AbstractMapper;

public interface TbOscarInfoMapper extends AbstractMapper<TbOscarInfo> {


}
